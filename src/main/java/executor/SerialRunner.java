package executor;

import app.tasks.MultiTaskRunnable;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs tasks one after another on the executor it is given. */
public final class SerialRunner implements Executor {
    private final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public SerialRunner(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable task) {
        tasks.add(new MultiTaskRunnable(this, 17, task));
        if (active == null) {
            scheduleNext();
        }
    }

    /** Hands the next queued task on, if there is one. */
    public synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
