/*
 * A mutable holder for one int count, set when it is constructed.
 */
package util;

public final class Counter {
    public int count;

    public Counter(int count) {
        this.count = count;
    }
}
