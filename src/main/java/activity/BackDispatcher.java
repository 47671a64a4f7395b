/*
 * Mutable holder for a platform back-invoked dispatcher, filled in by BaseActivity.
 */
package activity;

import android.window.OnBackInvokedDispatcher;

public final class BackDispatcher {
    public OnBackInvokedDispatcher invokedDispatcher;
}
