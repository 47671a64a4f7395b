/*
 * Gives a sample stream from a minimum position, and is told on release.
 */
package state;

import stream.SampleStream;

public interface StateProvider {
    SampleStream getMetadata(long minStreamPositionUs);

    void onRelease();
}
