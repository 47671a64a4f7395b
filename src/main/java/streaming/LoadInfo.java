/*
 * Holds the loadable a track is loading.
 */
package streaming;

import loader.Loadable;

public final class LoadInfo {
    public Loadable loadable;
}
