package sync;

import java.util.Arrays;

/** A small set of open outputs: active while any of them is open. */
public final class Gate {
    public final boolean[] open;
    public boolean active;

    public Gate(int capacity) {
        open = new boolean[capacity];
    }

    public void add(int output) {
        open[output] = true;
        active = true;
    }

    public void reset() {
        Arrays.fill(open, false);
        active = false;
    }
}
