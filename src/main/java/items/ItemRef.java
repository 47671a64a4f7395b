/*
 * Immutable reference to an item by its integer index.
 */
package items;

public final class ItemRef {
    public final int index;

    public ItemRef(int index) {
        this.index = index;
    }
}
