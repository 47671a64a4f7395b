package audio;

import android.media.AudioAttributes;

import androidx.media.AudioAttributesImpl;
import androidx.media.AudioAttributesImplApi26;

/**
 * Passes every usage straight to the builder, so USAGE_ASSISTANT is not rewritten as it is in the
 * base class.
 */
public final class AudioAttributesApi26Wrapper extends TaggedWrapper {
  public AudioAttributesApi26Wrapper(int type) {
    super(type);
  }
  @Override
  public final TaggedWrapper setUsageLegacy(int content) {
    ((AudioAttributes.Builder)value).setUsage(content);
    return this;
  }
  @Override
  public final AudioAttributesImpl buildAudioAttributes() {
    return new AudioAttributesImplApi26(((AudioAttributes.Builder)value).build());
  }
  
  @Override
  public final TaggedWrapper setUsage(int usage) {
    ((AudioAttributes.Builder)value).setUsage(usage);
    return this;
  }
}
