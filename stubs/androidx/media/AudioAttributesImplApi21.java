// Stand-in for androidx.media's AudioAttributesImplApi21: holds the platform AudioAttributes.
package androidx.media;

import android.media.AudioAttributes;

public class AudioAttributesImplApi21 implements AudioAttributesImpl {
    public final AudioAttributes attributes;

    public AudioAttributesImplApi21(AudioAttributes attributes) {
        this.attributes = attributes;
    }

    @Override
    public Object getAudioAttributes() {
        return attributes;
    }
}
