/*
 * Mutable playback state: timeline, current period and positions in microseconds.
 */
package player;

import app.tasks.PeriodId;
import common.MediaTimeline;

public final class PlaybackState {
    public MediaTimeline timeline;
    public PeriodId periodId;
    public long discontinuityStartPositionUs, positionUs;
}
