package webview;

/** Holds the reply to a message posted from a JavaScript channel. */
public final class ReplyHandler {
    public Object reply;

    public ReplyHandler(int kind) {
    }
}
