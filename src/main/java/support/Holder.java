package support;

import futures.BaseFuture;

public final class Holder {
    public Object value;

    /** Fails the held future with the given cause. */
    public void setException(Throwable cause) {
        ((BaseFuture) value).setException(cause);
    }
}
