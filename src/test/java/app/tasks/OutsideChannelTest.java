/*
 * Robolectric tests in which MultiTaskRunnable, given an object, a kind number and an argument,
 * hands work to outside components. Kind 4 copies a stream into an output, 24 drains a process
 * stream and 25 starts a counter. Kind 6 passes a background message on and counts down a latch, 7
 * posts a JavaScript channel message through a pigeon registrar, and 14 finishes a job without
 * rescheduling.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import channels.MessageChannel;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import messaging.Codec;
import org.apache.tika.pipes.async.AsyncProcessor;
import org.apache.tika.pipes.pipesiterator.TotalCounter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import pigeon.ProxyRegistrar;
import replies.ReplyAdapter;
import webview.ChannelApi;
import webview.JavaScriptChannelProxy;

@RunWith(RobolectricTestRunner.class)
public class OutsideChannelTest {
    @Test
    public void streamBytesArriveInOutput() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Kind 4 copies every byte of the input into the output before run returns.
        new MultiTaskRunnable(new ByteArrayInputStream(new byte[] {1, 2, 3}), 4, out).run();
        assertArrayEquals(new byte[] {1, 2, 3}, out.toByteArray());
    }

    @Test
    public void processStreamIsReadToItsEnd() throws Exception {
        Process process = new ProcessBuilder("echo", "hello").start();
        InputStream stream = process.getInputStream();
        // Kind 24 reads the process stream until it ends, so the next read returns -1.
        new MultiTaskRunnable(process, 24, stream).run();
        assertEquals(-1, stream.read());
        // Waiting reaps the echo process once its output is used up.
        process.waitFor();
    }

    @Test
    public void counterTotalCountIsStarted() {
        TotalCounter counter = new TotalCounter();
        new MultiTaskRunnable(new AsyncProcessor(), 25, counter).run();
        assertTrue(counter.started);
    }

    @Test
    public void backgroundMessageIsHandedOnAndLatchReachesZero() {
        Intent intent = new Intent("message");
        CountDownLatch latch = new CountDownLatch(1);
        // Kind 6 hands the intent to the background executor and also counts the latch down to
        // zero.
        new MultiTaskRunnable(intent, 6, latch).run();
        assertTrue(FlutterFirebaseMessagingBackgroundService.backgroundExecutor.messages.contains(intent));
        assertEquals(0, latch.getCount());
    }

    @Test
    public void postedMessageGoesOutEncodedAndReplyReachesHandler() {
        // Two separate buffers let the test tell the sent bytes from the reply bytes by identity.
        ByteBuffer sentBytes = ByteBuffer.allocate(1), replyBytes = ByteBuffer.allocate(2);
        List<Object> encoded = new ArrayList<>(), sent = new ArrayList<>();
        Codec codec = new Codec() {
            public ByteBuffer encodeMessage(Object message) {
                encoded.add(message);
                return sentBytes;
            }

            public Object decodeMessage(ByteBuffer bytes) {
                // Only the reply buffer decodes to "ok", so a decoded "ok" proves the reply bytes
                // themselves were passed on.
                return bytes == replyBytes ? "ok" : null;
            }
        };
        messaging.Messenger messenger = (name, bytes, reply) -> sent.addAll(Arrays.asList(name, bytes, reply));
        JavaScriptChannelProxy proxy = new JavaScriptChannelProxy(new ChannelApi(new ProxyRegistrar(messenger, codec)));

        // A null message throws NullPointerException before anything is encoded or sent.
        assertThrows(NullPointerException.class, () -> new MultiTaskRunnable(proxy, 7, null).run());
        assertTrue(encoded.isEmpty() && sent.isEmpty());

        new MultiTaskRunnable(proxy, 7, "hi").run();
        // The codec receives a single two-element list: the proxy, then the message.
        assertEquals(List.of(Arrays.asList(proxy, "hi")), encoded);
        // The messenger gets the channel name, the encoded bytes and a reply callback, in that
        // order.
        assertEquals("dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", sent.get(0));
        assertSame(sentBytes, sent.get(1));
        MessageChannel.Reply reply = (MessageChannel.Reply) sent.get(2);
        // Feeding the reply bytes to the callback decodes them and stores the result in the
        // adapter's handler.
        reply.accept(replyBytes);
        assertEquals("ok", ((ReplyAdapter) reply.reply).handler.reply);
    }

    @Test
    public void jobIsFinishedWithoutReschedule() {
        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
        // Kind 14 ends the job with no reschedule requested.
        new MultiTaskRunnable(service, 14, null).run();
        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
    }
}
