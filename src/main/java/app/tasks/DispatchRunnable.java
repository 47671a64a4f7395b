/*
 * Holds one of three follow-up actions for a progressive period so it can run later as a Runnable.
 * Mode 0 marks the length as known, mode 1 retries finishing preparation, and any other mode asks
 * the callback to keep loading.
 */
package app.tasks;

public final class DispatchRunnable implements Runnable {
    public final ProgressivePeriod target;
    public final int mode;

    @Override
    public final void run() {
        switch(this.mode) {
            case 0:
                this.target.lengthKnown = true;
                return;
            case 1:
                this.target.maybeFinishPrepare();
                return;
            default:
                ProgressivePeriod period = this.target;
                // A released period no longer has load requests forwarded to its callback.
                if (!period.released) {
                    PeriodCallback callback = period.callback;
                    callback.onContinueLoadingRequested(period);
                }
        }
    }

    public DispatchRunnable(ProgressivePeriod period, int mode) {
        this.mode = mode;
        this.target = period;
    }
}
