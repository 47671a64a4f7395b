package messaging;

import java.nio.ByteBuffer;
import java.util.function.Consumer;

/** Sends bytes on a named channel; the Flutter host hands one in. */
public interface Messenger {
    /** reply gets the reply's bytes. */
    void send(String channel, ByteBuffer message, Consumer<ByteBuffer> reply);
}
