/*
 * Holds one platform MediaCodec.CryptoInfo, created along with the holder.
 */
package decoder;

import android.media.MediaCodec;

public final class CryptoHolder {
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
}
