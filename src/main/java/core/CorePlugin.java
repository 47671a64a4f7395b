/*
 * Static, unsynchronized map of auth domain strings keyed by string.
 */
package core;

import java.util.HashMap;

public final class CorePlugin {
    public static final HashMap<String, String> authDomains = new HashMap<>();
}
