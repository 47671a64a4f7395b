/*
 * The two shared LoadErrorAction instances, told apart only by identity.
 */
package loader;

public final class LoadErrorActions {
    public static final LoadErrorAction RETRY = new LoadErrorAction();
    public static final LoadErrorAction DONT_RETRY = new LoadErrorAction();
}
