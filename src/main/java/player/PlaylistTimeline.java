package player;

import common.MediaTimeline;

/** A timeline made of its children: holds all their periods. */
public final class PlaylistTimeline extends MediaTimeline {
    public final MediaTimeline[] timelines;

    public PlaylistTimeline(MediaTimeline... timelines) {
        this.timelines = timelines;
        for (MediaTimeline timeline : timelines) {
            periods.putAll(timeline.periods);
        }
    }
}
