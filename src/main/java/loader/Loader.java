/*
 * Callbacks for a load's cancellation, completion and error; onLoadError also receives the error
 * count and returns the action to take.
 */
package loader;

import java.io.IOException;

public interface Loader {
    void onLoadCanceled(Loadable loadable, long l1, long l2, boolean b);

    void onLoadCompleted(Loadable loadable, long l1, long l2);

    LoadErrorAction onLoadError(Loadable loadable, long l1, long l2, IOException iOException, int errorCount);
}
