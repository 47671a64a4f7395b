/*
 * Pairs a platform Handler with a raw, mutable list of entries.
 */
package menu;

import android.os.Handler;
import java.util.ArrayList;

public final class TaskQueue {
    public Handler handler;
    public ArrayList entries = new ArrayList();

    public TaskQueue(Handler handler) {
        this.handler = handler;
    }
}
