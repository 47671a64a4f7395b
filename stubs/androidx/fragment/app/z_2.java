// Stand-in for androidx.fragment's z_2: an activity of the app's BaseActivity.
package androidx.fragment.app;

import activity.BaseActivity;

public class z_2 extends BaseActivity {
}
