/*
 * Shared default instance of an otherwise empty result value.
 */
package result;

public final class ResultValue {
    public static final ResultValue DEFAULT = new ResultValue();
}
