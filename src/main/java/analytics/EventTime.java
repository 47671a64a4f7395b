/*
 * Immutable stamp tying an analytics event to the media period it concerns.
 */
package analytics;

import app.tasks.PeriodId;

public final class EventTime {
    public final PeriodId periodId;

    public EventTime(PeriodId periodId) {
        this.periodId = periodId;
    }
}
