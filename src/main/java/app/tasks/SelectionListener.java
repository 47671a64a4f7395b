/*
 * Callback told which selection item changed.
 */
package app.tasks;

public interface SelectionListener {
    void onSelectionChanged(SelectionItem item);
}
