package requests;

import support.Holder;

/** A request's state: its id, the holder of its RequestTarget, and what runs when applied. */
public final class RequestState {
    public final Holder holder;
    public final Runnable onApplied;
    private final Integer id;

    public RequestState(Integer id, Holder holder, Runnable onApplied) {
        this.id = id;
        this.holder = holder;
        this.onApplied = onApplied;
    }

    public Integer getId() {
        return id;
    }
}
