/*
 * Callbacks a TrackController's listener gets on selection changes and when tracks are ready.
 */
package tracks;

public interface Listener {
    void onSelectionChanged(TrackController controller);

    void onTracksReady(TrackController controller);
}
