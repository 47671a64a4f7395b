/*
 * Wraps an array of format items. length is read once at construction, and get indexes the array
 * directly, so an out-of-range index throws ArrayIndexOutOfBoundsException.
 */
package app.tasks;

import media.FormatItem;

public final class TrackGroupArray {
    public final int length;
    private final FormatItem[] groups;

    public TrackGroupArray(FormatItem[] groups) {
        this.groups = groups;
        length = groups.length;
    }

    public FormatItem get(int index) {
        return groups[index];
    }
}
