/*
 * Activity base whose static helper copies a fragment activity's back-invoked dispatcher into a
 * BackDispatcher; the platform added that dispatcher at API level 33.
 */
package activity;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;

public class BaseActivity extends Activity {
    /** Gives the dispatcher the activity's back-invoked dispatcher. */
    public static void addObserverForBackInvoker(FragmentActivity activity, BackDispatcher dispatcher) {
        dispatcher.invokedDispatcher = activity.getOnBackInvokedDispatcher();
    }
}
