/*
 * Empty item type stored in a TrackGroupArray.
 */
package media;

public final class FormatItem {
}
