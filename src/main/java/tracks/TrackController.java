/*
 * Ties a listener to its track holders. pendingCount starts at the number of holders, and
 * trackGroups receives the groups built from all of them.
 */
package tracks;

import app.tasks.TrackGroupArray;

public final class TrackController {
    public final Listener listener;
    public final TrackHolder[] holders;
    public int pendingCount;
    public TrackGroupArray trackGroups;

    public TrackController(Listener listener, TrackHolder... holders) {
        this.listener = listener;
        this.holders = holders;
        pendingCount = holders.length;
    }
}
