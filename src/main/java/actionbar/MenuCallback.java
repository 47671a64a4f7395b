/*
 * Callback told when a panel opens, with the menu token involved.
 */
package actionbar;

import menu.Token;

public interface MenuCallback {
    void onPanelOpened(Token node);
}
