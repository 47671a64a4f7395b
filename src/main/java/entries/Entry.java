/*
 * Entry with an active flag that setActive overwrites.
 */
package entries;

public final class Entry {
    public boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }
}
