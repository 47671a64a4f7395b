/*
 * Runnable that marks its loader prepared when run; the int argument is not stored.
 */
package streaming;

public final class CallbackTask implements Runnable {
    public final MediaLoader loader;

    public CallbackTask(MediaLoader loader, int kind) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.maybeFinishPrepare();
    }
}
