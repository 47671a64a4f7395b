/*
 * Checked exception a PlayerMessage target may throw.
 */
package player;

public final class PlayerException extends Exception {
}
