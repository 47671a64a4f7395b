/*
 * Empty type for a stream of samples.
 */
package stream;

public final class SampleStream {
}
