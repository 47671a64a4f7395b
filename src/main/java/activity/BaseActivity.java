package activity;

import android.app.Activity;
import androidx.fragment.app.z_2;

public class BaseActivity extends Activity {
    /** Gives the dispatcher the activity's back-invoked dispatcher. */
    public static void _access$addObserverForBackInvoker(z_2 activity, BackDispatcher dispatcher) {
        dispatcher.invokedDispatcher = activity.getOnBackInvokedDispatcher();
    }
}
