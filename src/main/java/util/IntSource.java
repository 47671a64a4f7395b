/*
 * Supplies an int on demand through its single getValue method.
 */
package util;

public interface IntSource {
    int getValue();
}
