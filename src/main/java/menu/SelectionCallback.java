/*
 * Callback for a token's selection changes and whether it may be selected.
 */
package menu;

public interface SelectionCallback {
    void onSelectedChanged(Token item, boolean selected);

    boolean canSelect(Token token);
}
