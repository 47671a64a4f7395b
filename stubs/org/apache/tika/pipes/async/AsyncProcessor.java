// Stand-in for Apache Tika's AsyncProcessor: its counter start (a).
package org.apache.tika.pipes.async;

import org.apache.tika.pipes.pipesiterator.TotalCounter;

public final class AsyncProcessor {
    public static void a(AsyncProcessor processor, TotalCounter counter) {
        counter.started = true;
    }
}
