/*
 * Holds a sink that receives loaded results as a raw ArrayList.
 */
package loaders;

import java.util.ArrayList;

public final class ListLoader {
    public final Sink sink;

    public ListLoader(Sink sink) {
        this.sink = sink;
    }

    public interface Sink {
        void deliver(ArrayList list);
    }
}
