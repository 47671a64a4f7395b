/*
 * Holds a PlayerCore; AudioEventTask reaches analytics through it.
 */
package player;

public final class PlayerListener {
    public PlayerCore player;
}
