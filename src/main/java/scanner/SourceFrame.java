/*
 * Frame handed to scanning: raw image, its format code and rotation.
 */
package scanner;

import image.RawImage;

public final class SourceFrame {
    public RawImage image;
    public int imageFormat;
    public int rotation;
}
