package channels;

import java.nio.ByteBuffer;
import java.util.function.Consumer;
import messaging.Codec;
import messaging.Messenger;

public final class MessageChannel {
    public final Messenger messenger;
    public final String name;
    public final Codec codec;

    /** The last argument is not used here. */
    public MessageChannel(Messenger messenger, String name, Codec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** Sends message, encoded with the codec, on this channel; reply gets the reply, decoded. */
    public void send(Object message, Consumer<Object> reply) {
        messenger.send(name, codec.encodeMessage(message), new Reply(reply));
    }

    public final class Reply implements Consumer<ByteBuffer> {
        public final Consumer<Object> reply;

        Reply(Consumer<Object> reply) {
            this.reply = reply;
        }

        @Override
        public void accept(ByteBuffer bytes) {
            reply.accept(codec.decodeMessage(bytes));
        }
    }
}
