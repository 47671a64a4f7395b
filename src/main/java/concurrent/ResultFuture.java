/*
 * Concrete BaseFuture with no additions of its own.
 */
package concurrent;

import futures.BaseFuture;

public final class ResultFuture extends BaseFuture {
}
