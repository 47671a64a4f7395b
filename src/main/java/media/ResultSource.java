/*
 * Holds a delegate object that callers may set and read.
 */
package media;

public final class ResultSource {
    public Object delegate;
}
