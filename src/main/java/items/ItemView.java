/*
 * View that keeps the TaggedWrapper it was built with.
 */
package items;

import audio.TaggedWrapper;

public final class ItemView {
    public final TaggedWrapper wrapper;

    public ItemView(TaggedWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
