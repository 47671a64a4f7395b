/*
 * Marker interface for anything a Loader can load.
 */
package loader;

public interface Loadable {
}
