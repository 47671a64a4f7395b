/*
 * Keeps a set of streaming tracks plus the loader's flags: TCP use, prepared state, pending errors
 * and bind retries. Tracks sit in a raw list, so every read casts each element to Track.
 */
package streaming;

import android.os.Handler;

import app.tasks.PendingError;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MediaLoader {
    public final Handler handler;
    public final List loaderWrappers = new ArrayList();
    public final Client client = new Client();
    public boolean usingTcp, prepared;
    public PendingError playbackError;
    public IOException preparationError;
    public int bindRetryCount;

    public MediaLoader(Handler handler) {
        this.handler = handler;
    }

    /** The least buffered position of its tracks. */
    public long getBufferedPositionUs() {
        // With no tracks the result stays Long.MAX_VALUE; with tracks buffered to 3000 and 5000 it
        // is 3000.
        long min = Long.MAX_VALUE;
        for (Object track : loaderWrappers) {
            min = Math.min(min, ((Track)track).bufferedPositionUs);
        }
        return min;
    }

    /** Switches to TCP and restarts every track's load. */
    public static void retryWithTcp(MediaLoader loader) {
        loader.usingTcp = true;
        for (Object o : loader.loaderWrappers) {
            Track track = (Track)o;
            // Cancel comes before load so each track restarts, and every track ends with loading
            // set to true.
            track.cancel();
            track.load();
        }
    }

    public void maybeFinishPrepare() {
        prepared = true;
    }
}
