/*
 * Holds a menu token, its selection callback and whether the overflow menu is currently showing.
 */
package widget;

import menu.SelectionCallback;
import menu.Token;

public final class Container {
    public Token menu;
    public SelectionCallback callback;
    public boolean overflowShowing;

    public boolean isOverflowShowing() {
        return overflowShowing;
    }
}
