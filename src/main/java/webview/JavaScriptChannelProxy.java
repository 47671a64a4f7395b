/*
 * Holds the ChannelApi that this proxy's posted messages are sent through.
 */
package webview;

public final class JavaScriptChannelProxy {
    public final ChannelApi api;

    public JavaScriptChannelProxy(ChannelApi api) {
        this.api = api;
    }
}
