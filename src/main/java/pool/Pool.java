/*
 * Pool description holding only a fixed capacity.
 */
package pool;

public final class Pool {
    public final int capacity;

    public Pool(int capacity) {
        this.capacity = capacity;
    }
}
