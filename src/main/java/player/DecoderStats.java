/*
 * Empty type for decoder statistics.
 */
package player;

public final class DecoderStats {
}
