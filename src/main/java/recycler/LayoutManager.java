/*
 * Thin wrapper that forwards child lookup and padding queries to its ViewGroup. Start and end
 * follow layout direction, so in a right-to-left layout start padding is the right side.
 */
package recycler;

import android.view.View;
import android.view.ViewGroup;

public final class LayoutManager {
    public final ViewGroup parent;
    public int width;

    public LayoutManager(ViewGroup parent) {
        this.parent = parent;
    }

    public View getChildAtIndex(int i) {
        return parent.getChildAt(i);
    }

    public int getStartPadding() {
        return parent.getPaddingStart();
    }

    public int getEndPadding() {
        return parent.getPaddingEnd();
    }
}
