/*
 * Empty type for a media format.
 */
package common;

public final class MediaFormat {
}
