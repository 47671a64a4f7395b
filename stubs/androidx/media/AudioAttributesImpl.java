// Stand-in for androidx.media's AudioAttributesImpl: b() gives the platform AudioAttributes it holds.
package androidx.media;

public interface AudioAttributesImpl {
    Object b();
}
