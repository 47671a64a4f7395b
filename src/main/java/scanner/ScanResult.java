/*
 * Pairs a scan's source frame with its decode result.
 */
package scanner;

import decode.DecodeResult;

public final class ScanResult {
    public SourceFrame source;
    public DecodeResult decodeResult;
}
