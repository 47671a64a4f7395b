/*
 * Mutable result of a barcode decode: text, format, raw bytes and metadata.
 */
package decode;

import java.util.Map;

public final class DecodeResult {
    public String text;
    public Format format;
    public byte[] rawBytes;
    public Map metadata;
}
