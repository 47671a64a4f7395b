/*
 * Mutable pairing of a Handler and the player listener that renderer events go through.
 */
package renderer;

import android.os.Handler;
import player.PlayerListener;

public final class RendererEventDispatcher {
    public Handler handler;
    public PlayerListener listener;
}
