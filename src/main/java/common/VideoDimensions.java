/*
 * Empty type for video dimensions, held by PlayerCore and VideoSizeEvent.
 */
package common;

public final class VideoDimensions {
}
