/*
 * Immutable media format identified only by its MIME type string.
 */
package media;

public final class Format {
    public final String mimeType;

    public Format(String mimeType) {
        this.mimeType = mimeType;
    }
}
