/*
 * Contract for a track list queried by seek time and by index.
 */
package sink;

import java.util.List;

public interface Sink {
    int getSeekTarget(long targetTimeUs);

    int getTrackCount();

    long getPositionUs(int index);

    List getEntries(long positionUs);
}
