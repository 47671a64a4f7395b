/*
 * Marker type for an item passed to selection listeners.
 */
package app.tasks;

public interface SelectionItem {
}
