/*
 * Streaming track with its URI, load info and buffered position; load and cancel only flip the
 * loading flag.
 */
package streaming;

import android.net.Uri;

public final class Track {
    public final Uri uri;
    public final LoadInfo loadInfo = new LoadInfo();
    public long bufferedPositionUs;
    public boolean loading;

    public Track(Uri uri) {
        this.uri = uri;
    }

    public void load() {
        loading = true;
    }

    public void cancel() {
        loading = false;
    }
}
