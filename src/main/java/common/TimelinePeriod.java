/*
 * Mutable output holder that MediaTimeline.getPeriodByUid fills with a period's window position.
 */
package common;

public final class TimelinePeriod {
    public long positionInWindowUs;
}
