package app;

public final class DeferredHandler {
}
