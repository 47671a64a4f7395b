/*
 * Opaque action type a loader returns after a load error.
 */
package loader;

public final class LoadErrorAction {
}
