// Stand-in for androidx.fragment's FragmentActivity: an activity of the app's BaseActivity.
package androidx.fragment.app;

import activity.BaseActivity;

public class FragmentActivity extends BaseActivity {
}
