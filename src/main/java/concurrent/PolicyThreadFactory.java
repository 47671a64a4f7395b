/*
 * ThreadFactory that returns new threads, each running the task wrapped in a MultiTaskRunnable.
 * The wrapper receives this factory, so it can reach the priority and policy fields.
 */
package concurrent;

import android.os.StrictMode;
import app.tasks.MultiTaskRunnable;
import java.util.concurrent.ThreadFactory;

/** Makes threads that run their task with this priority and strict-mode policy. */
public final class PolicyThreadFactory implements ThreadFactory {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public PolicyThreadFactory(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public Thread newThread(Runnable task) {
        // The thread comes back unstarted; whoever asked for it must start it.
        return new Thread(new MultiTaskRunnable(this, 12, task));
    }
}
