/*
 * Immutable analytics event pairing an event time with decoder counters and an integer type.
 */
package player;

import analytics.EventTime;

public final class CountersEvent {
    public final EventTime eventTime;
    public final DecoderStats counters;
    public final int type;

    public CountersEvent(EventTime eventTime, DecoderStats counters, int type) {
        this.eventTime = eventTime;
        this.counters = counters;
        this.type = type;
    }
}
