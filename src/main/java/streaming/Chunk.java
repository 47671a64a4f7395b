/*
 * Loadable chunk tied to one streaming track.
 */
package streaming;

import loader.Loadable;

public final class Chunk implements Loadable {
    public final Track track;

    public Chunk(Track track) {
        this.track = track;
    }
}
