/*
 * Callbacks for a menu item being selected and for a panel opening.
 */
package widget;

import android.view.MenuItem;
import menu.Token;

public interface ContainerListener {
    boolean onMenuItemSelected(Token node, MenuItem menuItem);

    void onPanelOpened(Token node);
}
