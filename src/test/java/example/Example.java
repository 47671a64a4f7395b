/*
 * Runs a caller's use of three pieces from start to end: TaggedWrapper reading notification params
 * from a bundle, an AudioFocusRequestCompat exposing its platform request, and a SerialRunner
 * feeding tasks to a thread pool. Results are printed rather than asserted.
 */
package example;

import android.media.AudioFocusRequest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import audio.AudioFocusRequestCompat;
import audio.TaggedWrapper;
import executor.SerialRunner;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A caller's part: notification params, an audio focus request and two serial tasks. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.notification.title", "Hello");
        bundle.putString("gcm.n.vibrate_timings", "[100,200,300]");
        bundle.putString("gcm.n.light_settings", "[\"#00FF00\",500,1000]");
        TaggedWrapper params = new TaggedWrapper(bundle);
        // The title is stored under the long "gcm.notification." key but read with the short
        // "gcm.n." key.
        System.out.println("title: " + params.getStringParam("gcm.n.title"));
        System.out.println("vibrate: " + Arrays.toString(params.getVibrateTimings()));
        System.out.println("lights: " + Arrays.toString(params.getLightSettings()));

        // Gain 1 with delayed gain off, using the default attributes.
        AudioFocusRequestCompat request = new AudioFocusRequestCompat(1, change -> {}, new Handler(Looper.getMainLooper()), AudioFocusRequestCompat.DEFAULT_AUDIO_ATTRIBUTES, false);
        AudioFocusRequest platform = (AudioFocusRequest) request.focusRequest;
        System.out.println("focus request: gain " + platform.getFocusGain() + ", usage " + platform.getAudioAttributes().getUsage());

        ExecutorService pool = Executors.newFixedThreadPool(2);
        SerialRunner runner = new SerialRunner(pool);
        // The tasks may run on different pool threads, and StringBuffer's appends are
        // synchronized.
        StringBuffer order = new StringBuffer();
        CountDownLatch done = new CountDownLatch(1);
        runner.execute(() -> order.append("first "));
        runner.execute(() -> { order.append("second"); done.countDown(); });
        // Only the second task counts the latch down. The wait is capped at five seconds and its
        // result is not checked.
        done.await(5, TimeUnit.SECONDS);
        // Stops the pool taking new tasks; its threads end once queued work is done.
        pool.shutdown();
        System.out.println("serial tasks ran: " + order);
    }
}
