/*
 * Holds a messenger, typed as Object, and a codec; getCodec returns the same codec passed in.
 */
package pigeon;

import messaging.Codec;

public final class ProxyRegistrar {
    /** The host's messaging.Messenger. */
    public final Object messenger;
    public final Codec codec;

    public ProxyRegistrar(Object messenger, Codec codec) {
        this.messenger = messenger;
        this.codec = codec;
    }

    public Codec getCodec() {
        return codec;
    }
}
