/*
 * Registers one AppInstance per name in a static map, and every access holds the class lock.
 * initialize overwrites any earlier entry for the name, and getInstance throws
 * IllegalStateException when none exists. delete removes the entry only if the name still maps to
 * this object.
 */
package app;

import java.util.HashMap;

/** App instances held by name. */
public final class AppInstance {
    private static final HashMap<String, AppInstance> instances = new HashMap<>();
    private final String name;

    private AppInstance(String name) {
        this.name = name;
    }

    /** Creates the instance for name, replacing any held before. */
    public static synchronized AppInstance initialize(String name) {
        AppInstance instance = new AppInstance(name);
        instances.put(name, instance);
        return instance;
    }

    public static synchronized AppInstance getInstance(String name) {
        AppInstance instance = instances.get(name);
        if (instance == null) {
            throw new IllegalStateException("No app named " + name);
        }
        return instance;
    }

    public void delete() {
        synchronized (AppInstance.class) {
            // Two-argument remove means that deleting an older instance after a re-initialize
            // leaves the newer registration in place.
            instances.remove(name, this);
        }
    }
}
