/*
 * Checked IOException carrying a message and cause; FatalError extends it.
 */
package app.tasks;

import java.io.IOException;

public class PendingError extends IOException {
    public PendingError(String message, Throwable cause) {
        super(message, cause);
    }
}
