/*
 * Audio focus change listener type built on the platform AudioManager interface.
 */
package focus;

import android.media.AudioManager;

public interface FocusCallback extends AudioManager.OnAudioFocusChangeListener {
}
