/*
 * Holds the ProxyRegistrar that JavaScript channel messages are sent through.
 */
package webview;

import pigeon.ProxyRegistrar;

public final class ChannelApi {
    public final ProxyRegistrar registrar;

    public ChannelApi(ProxyRegistrar registrar) {
        this.registrar = registrar;
    }
}
