// Stand-in for firebase_messaging's FlutterFirebaseMessagingBackgroundService: its executor (t).
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;

public final class FlutterFirebaseMessagingBackgroundService {
    public static final Executor t = new Executor();

    public static final class Executor {
        public final Queue<Intent> messages = new ConcurrentLinkedQueue<>();

        /** Hands the message on, then counts the latch down. */
        public void P(Intent intent, CountDownLatch latch) {
            messages.add(intent);
            latch.countDown();
        }
    }
}
