package components;

import app.DeferredHandler;
import inject.ValueProvider;

/** A provider whose delegate is given later, once. */
public final class DeferredProvider {
    public static final ValueProvider EMPTY = () -> null;
    public ValueProvider delegate = EMPTY;
    public DeferredHandler handler;

    public DeferredProvider(DeferredHandler handler) {
        this.handler = handler;
    }
}
