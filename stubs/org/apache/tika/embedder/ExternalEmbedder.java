// Stand-in for Apache Tika's ExternalEmbedder: its stream copy.
package org.apache.tika.embedder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public final class ExternalEmbedder {
    /** Copies in into out. */
    public static void copyStream(InputStream in, OutputStream out) {
        try {
            in.transferTo(out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
