// Stand-in for Apache Tika's ExternalParser: its stream reader.
package org.apache.tika.parser.external;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public final class ExternalParser {
    /** Reads the process's stream to its end. */
    public static void ignoreStream(Process process, InputStream stream) {
        try {
            stream.transferTo(OutputStream.nullOutputStream());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
