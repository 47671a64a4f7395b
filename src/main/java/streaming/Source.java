/*
 * Source with a canceled flag and a listener for source info.
 */
package streaming;

import playback.Listener;

public final class Source {
    public boolean canceled;
    public Listener listener;
}
