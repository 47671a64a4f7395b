/*
 * Delivers audio focus changes on the looper of a given handler: onAudioFocusChange sends the
 * change as arg1 of a message to a new Handler on that looper with this object as its callback,
 * and handleMessage passes arg1 on to the wrapped FocusCallback.
 */
package audio;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;

import focus.FocusCallback;

public final class AudioFocusChangeHandler implements Handler.Callback, AudioManager.OnAudioFocusChangeListener {
  
  public final FocusCallback listener;
  public final Handler handler;

  public AudioFocusChangeHandler(FocusCallback onAudioFocusChangeListener, Handler handler) {
    listener = onAudioFocusChangeListener;
    this.handler = new Handler(handler.getLooper(), this);
  }

  @Override
  public final boolean handleMessage(Message message) {
    // Messages with any other what value return false, so they are left to the handler's own
    // handling.
    if (message.what != 2782386) {
      return false;
    }
    listener.onAudioFocusChange(message.arg1);
    return true;
  }

  @Override
  public final void onAudioFocusChange(int focusChange) {
    handler.sendMessage(Message.obtain(handler, 2782386, focusChange, 0));
  }
}
