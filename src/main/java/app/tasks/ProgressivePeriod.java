package app.tasks;

import extractor.SeekIndex;
import metadata.StreamHeaders;
import playback.Listener;

public final class ProgressivePeriod {
    public StreamHeaders streamHeaders;
    public SeekIndex seekMap;
    public long durationUs;
    public boolean lengthKnown, isLive, prepared, released;
    public int dataType;
    public final Listener listener;
    public final PeriodCallback callback;

    public ProgressivePeriod(Listener listener, PeriodCallback callback) {
        this.listener = listener;
        this.callback = callback;
    }

    /** Once a seek map is known, not released and not yet prepared: marks it prepared and gives the listener the source info. */
    public void maybeFinishPrepare() {
        if (seekMap == null || released || prepared) {
            return;
        }
        prepared = true;
        listener.onSourceInfoRefreshed(durationUs, seekMap.isSeekable(), isLive);
    }
}
