/*
 * Consumer that writes each reply into its ReplyHandler's reply field, so a later reply overwrites
 * an earlier one.
 */
package replies;

import java.util.function.Consumer;
import webview.ReplyHandler;

/** Passes a channel's reply to its handler. */
public final class ReplyAdapter implements Consumer<Object> {
    public final ReplyHandler handler;

    public ReplyAdapter(ReplyHandler handler, int kind) {
        this.handler = handler;
    }

    @Override
    public void accept(Object reply) {
        handler.reply = reply;
    }
}
