/*
 * Contract for queueing plain or encrypted input buffers to a codec, setting its parameters, and
 * starting, flushing and shutting it down.
 */
package codec;

import android.os.Bundle;

import decoder.CryptoHolder;

public interface CallbackScheduler {
    void queueInputBuffer(int index, int size, long presentationTimeUs, int flags);

    void queueSecureBuffer(int index, CryptoHolder crypto, long presentationTimeUs, int flags);

    void setParameters(Bundle parameters);

    void flush();

    void shutdown();

    void start();
}
