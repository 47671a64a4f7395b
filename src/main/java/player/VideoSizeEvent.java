/*
 * Immutable event carrying the new video dimensions.
 */
package player;

import common.VideoDimensions;

public final class VideoSizeEvent {
    public final VideoDimensions videoSize;

    public VideoSizeEvent(VideoDimensions videoSize) {
        this.videoSize = videoSize;
    }
}
