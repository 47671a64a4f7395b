/*
 * Receives a page index through onPageChanged when the page changes.
 */
package widget;

public interface Presenter {
    void onPageChanged(int i);
}
