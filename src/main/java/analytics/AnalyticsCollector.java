/*
 * Sends each analytics event to every registered listener in list order. Each event is stamped
 * with an EventTime built from a period id, and QueueTracker holds the playing and reading period
 * ids.
 */
package analytics;

import app.tasks.PeriodId;
import java.util.ArrayList;
import java.util.List;

public final class AnalyticsCollector {
    public interface Listener {
        void onEvent(EventTime eventTime, int eventId, Object event);
    }

    public static final class QueueTracker {
        public Object playingPeriodId, readingPeriodId;
    }

    public final List<Listener> listeners = new ArrayList<>();
    public final QueueTracker queueTracker = new QueueTracker();

    public EventTime generateEventTime(PeriodId periodId) {
        return new EventTime(periodId);
    }

    public EventTime generateReadingEventTime() {
        // The cast fails unless readingPeriodId is a PeriodId or null; null gives an EventTime
        // with no period.
        return generateEventTime((PeriodId) queueTracker.readingPeriodId);
    }

    public void sendEvent(EventTime eventTime, int eventId, Object event) {
        for (Listener listener : listeners) {
            listener.onEvent(eventTime, eventId, event);
        }
    }
}
