/*
 * Empty type for a reuse evaluation result.
 */
package player;

public final class ReuseEvaluation {
}
