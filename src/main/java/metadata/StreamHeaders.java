/*
 * Empty type for stream header metadata.
 */
package metadata;

public final class StreamHeaders {
}
