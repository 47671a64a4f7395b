/*
 * Callback from a progressive period asking to continue loading.
 */
package app.tasks;

public interface PeriodCallback {
    void onContinueLoadingRequested(ProgressivePeriod period);
}
