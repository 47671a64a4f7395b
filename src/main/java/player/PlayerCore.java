/*
 * Central player state: the current PlaybackState, pending ack and discontinuity counters, masking
 * window values, timeline snapshots, a scratch TimelinePeriod, and video format and size. It also
 * owns an analytics collector and a listener set. updatePlaybackState always stores the new state
 * before it notifies anyone.
 */
package player;

import analytics.AnalyticsCollector;
import common.MediaFormat;
import common.TimelinePeriod;
import common.VideoDimensions;
import java.util.ArrayList;
import java.util.List;

public final class PlayerCore {
    public int pendingAcks, pendingDiscontinuityReason, maskingWindowIndex;
    public boolean pendingDiscontinuity;
    public long maskingWindowPositionMs;
    public PlaybackState playbackState;
    public final List<HolderSnapshot> snapshots = new ArrayList<>();
    public final TimelinePeriod period = new TimelinePeriod();
    public final AnalyticsCollector analytics = new AnalyticsCollector();
    public MediaFormat videoFormat;
    public VideoDimensions videoSize;
    public final ListenerSet listeners = new ListenerSet();

    /** Takes the new state; on a discontinuity tells the listeners (event 11, position discontinuity). */
    public void updatePlaybackState(PlaybackState state, int timelineReason, boolean discontinuity, int reason, long positionUs, int index, boolean repeat) {
        playbackState = state;
        if (discontinuity) {
            // Listeners run synchronously in order and see playbackState already set to the new
            // state.
            listeners.sendEvent(11, new Discontinuity(reason, positionUs));
        }
    }

    /**
     * Immutable payload of event 11: the discontinuity reason and the position in microseconds.
     */
    public static final class Discontinuity {
        public final int reason;
        public final long positionUs;

        public Discontinuity(int reason, long positionUs) {
            this.reason = reason;
            this.positionUs = positionUs;
        }
    }
}
