/*
 * Margin layout params with an extra rect for decoration insets, created zeroed.
 */
package recycler;

import android.graphics.Rect;
import android.view.ViewGroup;

public final class LayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect decorInsets = new Rect();

    public LayoutParams(int width, int height) {
        super(width, height);
    }
}
