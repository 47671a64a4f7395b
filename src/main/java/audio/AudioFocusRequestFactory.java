/*
 * Builds a platform AudioFocusRequest from the gain, the attributes, the delay flag and a listener
 * whose callbacks are posted to the given handler.
 */
package audio;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;

public abstract class AudioFocusRequestFactory {
  public static AudioFocusRequest buildFocusRequest(int focusGain, AudioAttributes audioAttributes, boolean acceptsDelayedFocusGain, AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener, Handler handler) {
    return new AudioFocusRequest.Builder(focusGain).setAudioAttributes(audioAttributes).setAcceptsDelayedFocusGain(acceptsDelayedFocusGain).setOnAudioFocusChangeListener(onAudioFocusChangeListener, handler).build();
  }
}
