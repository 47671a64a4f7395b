package common;

import java.util.HashMap;

/** A timeline: its periods by uid, each with its position in the window (us). */
public class MediaTimeline {
    public final HashMap<Object, Long> periods = new HashMap<>();

    public boolean isEmpty() {
        return periods.isEmpty();
    }

    public void getPeriodByUid(Object uid, TimelinePeriod out) {
        out.positionInWindowUs = periods.get(uid);
    }
}
