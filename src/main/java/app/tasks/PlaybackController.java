/*
 * Callback asking the playback side to post an update.
 */
package app.tasks;

public interface PlaybackController {
    void postUpdate();
}
