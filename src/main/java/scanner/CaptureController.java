/*
 * Scanner control state: owner, gate, handler, image path flag and capture activity;
 * closeAndFinish needs activity set.
 */
package scanner;

import android.os.Handler;

import com.journeyapps.barcodescanner.CaptureActivity;

import sync.Gate;

public final class CaptureController {
    public Owner owner;
    public Gate gate;
    public Handler handler;
    public boolean returnImagePath;
    public CaptureActivity activity;

    public void closeAndFinish() {
        activity.finish();
    }
}
