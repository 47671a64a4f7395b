/*
 * Empty class for player internals.
 */
package player;

public final class PlayerInternal {
}
