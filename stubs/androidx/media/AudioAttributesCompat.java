// Stand-in for androidx.media's AudioAttributesCompat: a holder of an AudioAttributesImpl (a).
package androidx.media;

public final class AudioAttributesCompat {
    public static int b;
    public AudioAttributesImpl a;

    public AudioAttributesCompat(int unused) {
    }
}
