// Stand-in for Apache Tika's AsyncProcessor: its counter start.
package org.apache.tika.pipes.async;

import org.apache.tika.pipes.pipesiterator.TotalCounter;

public final class AsyncProcessor {
    public static void startTotalCount(AsyncProcessor processor, TotalCounter counter) {
        counter.started = true;
    }
}
