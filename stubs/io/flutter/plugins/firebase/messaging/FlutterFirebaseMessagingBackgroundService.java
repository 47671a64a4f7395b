// Stand-in for firebase_messaging's FlutterFirebaseMessagingBackgroundService: its background executor.
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;

public final class FlutterFirebaseMessagingBackgroundService {
    public static final Executor backgroundExecutor = new Executor();

    public static final class Executor {
        public final Queue<Intent> messages = new ConcurrentLinkedQueue<>();

        /** Hands the message on, then counts the latch down. */
        public void executeInBackground(Intent intent, CountDownLatch latch) {
            messages.add(intent);
            latch.countDown();
        }
    }
}
