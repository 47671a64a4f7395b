// Stand-in for androidx.media's AudioAttributesImpl: getAudioAttributes() gives the platform AudioAttributes it holds.
package androidx.media;

public interface AudioAttributesImpl {
    Object getAudioAttributes();
}
