/*
 * Static helpers: checkState throws IllegalStateException when given false, and logError passes a
 * tag, message and throwable to Android's error log.
 */
package util;

import android.util.Log;

public final class Checks {
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
