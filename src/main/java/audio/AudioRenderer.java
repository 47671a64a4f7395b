/*
 * Audio renderer holding the dispatcher its events go through.
 */
package audio;

import renderer.RendererEventDispatcher;

public final class AudioRenderer {
    public RendererEventDispatcher eventDispatcher;
}
