/*
 * Callback receiving a source's duration, seekability and live flag.
 */
package playback;

public interface Listener {
    void onSourceInfoRefreshed(long durationUs, boolean seekable, boolean live);
}
