/*
 * Runnable that reports an audio track event to analytics, reaching the collector through the
 * dispatcher, its player listener and that listener's player. Only mode 2 sends anything; any
 * other mode does nothing when run.
 */
package audio;

import analytics.AnalyticsCollector;
import renderer.RendererEventDispatcher;

public final class AudioEventTask implements Runnable {
    private final RendererEventDispatcher dispatcher;
    private final TrackInfo trackInfo;
    private final int mode;

    public AudioEventTask(RendererEventDispatcher dispatcher, TrackInfo trackInfo, int mode) {
        this.dispatcher = dispatcher;
        this.trackInfo = trackInfo;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 2) {
            // Needs listener and player set on the dispatcher, else run throws
            // NullPointerException.
            AnalyticsCollector analytics = dispatcher.listener.player.analytics;
            // 1032: audio track released.
            analytics.sendEvent(analytics.generateReadingEventTime(), 1032, trackInfo);
        }
    }
}
