/*
 * Holds one result slot that starts null. setException fills it with a Failure only while it is
 * still null, and wakes waiters only if that write won. get blocks on the future's monitor until
 * the slot is non-null. It then throws ExecutionException for a Failure, maps NULL_VALUE to null,
 * or returns the value.
 */
package futures;

import java.util.concurrent.ExecutionException;

/** A value set once (NULL_VALUE stands for null); get() waits for it. */
public class BaseFuture {
    public static final Object NULL_VALUE = new Object();
    public static final AtomicHelper atomicHelper = new AtomicHelper();
    private Object value;

    public static final class AtomicHelper {
        public boolean casValue(BaseFuture future, Object expect, Object update) {
            synchronized (future) {
                // The comparison is by reference, so a later setException on a filled slot returns
                // false and keeps the first outcome.
                if (future.value != expect) {
                    return false;
                }
                future.value = update;
                return true;
            }
        }
    }

    /** Wakes the future's waiters. */
    public static void complete(BaseFuture future) {
        synchronized (future) {
            future.notifyAll();
        }
    }

    public void setException(Throwable cause) {
        if (atomicHelper.casValue(this, null, new Failure(cause))) {
            complete(this);
        }
    }

    public synchronized Object get() throws InterruptedException, ExecutionException {
        // The loop guards against spurious wakeups; an interrupt while waiting throws
        // InterruptedException.
        while (value == null) {
            wait();
        }
        if (value instanceof Failure) {
            throw new ExecutionException(((Failure) value).cause);
        }
        return value == NULL_VALUE ? null : value;
    }

    private static final class Failure {
        final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }
}
