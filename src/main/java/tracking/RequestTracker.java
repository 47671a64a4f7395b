package tracking;

import java.util.HashMap;
import java.util.HashSet;
import java.util.function.Consumer;
import requests.Request;

/** Pending and active requests, and requests by id; dispatch hands a request to the listener. */
public final class RequestTracker {
    public final HashSet<Request> active = new HashSet<>();
    public final HashSet<Request> pending = new HashSet<>();
    public final HashMap<Integer, Request> byId = new HashMap<>();
    private final Consumer<Request> listener;

    public RequestTracker(Consumer<Request> listener) {
        this.listener = listener;
    }

    public void dispatch(Request request) {
        listener.accept(request);
    }
}
