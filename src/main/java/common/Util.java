/*
 * Caches the device's Android API level, read from Build when the class loads.
 */
package common;

import android.os.Build;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
