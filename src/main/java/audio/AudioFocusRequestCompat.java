/*
 * Holds the settings of an audio focus request and, from API 26, the platform request built from
 * them. A static block makes default attributes with media usage through a TaggedWrapper of type
 * 0, whose value is a platform AudioAttributes.Builder, and it uses the API 26 subclass where
 * available. The constructor stores the settings, chooses the listener and builds focusRequest
 * through AudioFocusRequestFactory. Equality and hashing use the gain, the delay flag, the
 * listener, the handler and the attributes, but not focusRequest.
 */
package audio;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.media.AudioAttributesCompat;
import androidx.media.AudioAttributesImpl;

import focus.FocusCallback;

import java.util.Objects;

public final class AudioFocusRequestCompat {
  public static final AudioAttributesCompat DEFAULT_AUDIO_ATTRIBUTES;
  public final AudioAttributesCompat audioAttributes;
  public final boolean acceptsDelayedFocusGain;
  public final Handler handler;
  public final int focusGain;
  public final AudioManager.OnAudioFocusChangeListener listener;
  /**
   * Holds the platform AudioFocusRequest on API 26 and later, and null on earlier versions.
   */
  public final Object focusRequest;

  static {
    TaggedWrapper wrapper;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      wrapper = new AudioAttributesApi26Wrapper(0);
    } else {
      wrapper = new TaggedWrapper(0);
    }
    // USAGE_MEDIA is not USAGE_ASSISTANT, so the base class and the API 26 subclass both pass it
    // to the builder unchanged.
    wrapper.setUsageLegacy(AudioAttributes.USAGE_MEDIA);
    AudioAttributesImpl impl = wrapper.buildAudioAttributes();
    AudioAttributesCompat compat = new AudioAttributesCompat();
    compat.impl = impl;
    DEFAULT_AUDIO_ATTRIBUTES = compat;
  }

  /**
   * Create an instance of {@code AudioFocusRequestCompat}.
   */ 
  public AudioFocusRequestCompat(int focusGain, FocusCallback onAudioFocusChangeListener, Handler handler, AudioAttributesCompat audioAttributes, boolean acceptsDelayedFocusGain) {
    this.focusGain = focusGain;
    this.handler = handler;
    this.audioAttributes = audioAttributes;
    this.acceptsDelayedFocusGain = acceptsDelayedFocusGain;
    // Below API 26 handler.getLooper() is evaluated, so handler must be non-null there; a handler
    // on the main looper keeps the caller's listener as it is.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O || handler.getLooper() == Looper.getMainLooper()) {
      listener = onAudioFocusChangeListener;
    } else {
      // The listener applies the callback receiving the event on the provided handler thread.
      listener = new AudioFocusChangeHandler(onAudioFocusChangeListener, handler);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // A null audioAttributes is passed on as null; otherwise the platform AudioAttributes are
      // taken from its impl.
      focusRequest = AudioFocusRequestFactory.buildFocusRequest(focusGain, (audioAttributes != null) ? (AudioAttributes)audioAttributes.impl.getAudioAttributes() : null, acceptsDelayedFocusGain, listener, handler);
    } else {
      focusRequest = null;
    }
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof AudioFocusRequestCompat)) {
      return false;
    }
    AudioFocusRequestCompat other = (AudioFocusRequestCompat)object;
    return focusGain == other.focusGain && acceptsDelayedFocusGain == other.acceptsDelayedFocusGain && Objects.equals(listener, other.listener) && Objects.equals(handler, other.handler) && Objects.equals(audioAttributes, other.audioAttributes);
  }

  @Override
  public final int hashCode() {
    // Hashes the same five fields that equals compares, so equal requests get equal hashes.
    return Objects.hash(new Object[] { focusGain, listener, handler, audioAttributes, acceptsDelayedFocusGain});
  }
}
