/*
 * Empty type for audio track details sent in analytics events.
 */
package audio;

public final class TrackInfo {
}
