/*
 * Callback for a scan result change and for an updated item list.
 */
package player;

import java.util.List;

import scanner.ScanResult;

public interface ViewCallback {
    void postOnChange(ScanResult result);

    void onItemsUpdated(List list);
}
