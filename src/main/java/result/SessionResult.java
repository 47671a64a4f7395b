/*
 * Empty type for a session result.
 */
package result;

public final class SessionResult {
}
