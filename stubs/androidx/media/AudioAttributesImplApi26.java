// Stand-in for androidx.media's AudioAttributesImplApi26: holds the platform AudioAttributes.
package androidx.media;

import android.media.AudioAttributes;

public final class AudioAttributesImplApi26 extends AudioAttributesImplApi21 {
    public AudioAttributesImplApi26(AudioAttributes attributes) {
        super(attributes);
    }
}
