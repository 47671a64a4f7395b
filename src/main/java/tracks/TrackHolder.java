/*
 * A selection item that carries its track groups and a prepared flag; assertPrepared throws
 * IllegalStateException until prepared is set.
 */
package tracks;

import app.tasks.SelectionItem;
import app.tasks.TrackGroupArray;

public final class TrackHolder implements SelectionItem {
    public TrackGroupArray trackGroups;
    public boolean prepared;

    public void assertPrepared() {
        if (!prepared) {
            throw new IllegalStateException();
        }
    }
}
