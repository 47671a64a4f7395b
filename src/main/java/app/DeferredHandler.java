package app;

import inject.ValueProvider;

/** Waits for a deferred provider; a caller hands it in. */
public interface DeferredHandler {
    void handle(ValueProvider provider);
}
