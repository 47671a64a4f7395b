package components;

import inject.ValueProvider;
import java.util.HashSet;
import java.util.Set;

/** A set of provided values; providers added before it is resolved wait in pending. */
public final class DeferredSet {
    public Set<Object> values;
    public final Set<ValueProvider> pending = new HashSet<>();

    /** Creates the set and adds each pending provider's value. */
    public synchronized void resolve() {
        values = new HashSet<>();
        for (ValueProvider provider : pending) {
            values.add(provider.get());
        }
        pending.clear();
    }
}
