/*
 * Access to child views by index, their count, their decorated left and right edges, and a
 * remaining count.
 */
package recycler;

import android.view.View;

public interface ChildHelper {
    View getChildAt(int i);

    int getChildCount();

    int getDecoratedLeft(View view);

    int getDecoratedRight(View view);

    int getRemainingCount();
}
