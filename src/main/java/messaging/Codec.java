package messaging;

import java.nio.ByteBuffer;

/** Turns messages into bytes and back; the Flutter host hands one in. */
public interface Codec {
    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer bytes);
}
