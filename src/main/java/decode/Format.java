/*
 * Barcode formats a decode result can report.
 */
package decode;

public enum Format {
    EAN_13, QR_CODE
}
