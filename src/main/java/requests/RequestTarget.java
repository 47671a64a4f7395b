/*
 * Contract reporting whether a request target is still active.
 */
package requests;

public interface RequestTarget {
    boolean isActive();
}
