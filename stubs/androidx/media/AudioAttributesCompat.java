// Stand-in for androidx.media's AudioAttributesCompat: a holder of an AudioAttributesImpl.
package androidx.media;

public final class AudioAttributesCompat {
    public AudioAttributesImpl impl;

    public AudioAttributesCompat() {
    }
}
