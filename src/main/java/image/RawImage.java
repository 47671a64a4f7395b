/*
 * Mutable raw image: width, height and its data bytes.
 */
package image;

public final class RawImage {
    public int width, height;
    public byte[] data;
}
