/*
 * Subclass of PendingError built from a message and cause.
 */
package streaming;

import app.tasks.PendingError;

public final class FatalError extends PendingError {
    public FatalError(String message, Throwable cause) {
        super(message, cause);
    }
}
