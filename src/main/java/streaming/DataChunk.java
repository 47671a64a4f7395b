/*
 * Loadable data chunk with no fields of its own.
 */
package streaming;

import loader.Loadable;

public final class DataChunk implements Loadable {
}
