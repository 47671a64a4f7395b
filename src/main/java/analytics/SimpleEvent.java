/*
 * Immutable event carrying only an integer type code.
 */
package analytics;

public final class SimpleEvent {
    public final int type;

    public SimpleEvent(int type) {
        this.type = type;
    }
}
