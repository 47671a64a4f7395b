// Stand-in for the barcode scanner library's CaptureActivity: the activity a scan's result goes back through.
package com.journeyapps.barcodescanner;

import android.app.Activity;

public final class CaptureActivity extends Activity {
}
