/*
 * Robolectric tests of TaggedWrapper's other roles: parsing notification bundles, mapping audio
 * usage, building audio focus requests, reporting image codec capability and network transport
 * names, forwarding codec input, gating outputs, and answering small index queries. A custom
 * MediaCodec shadow replaces three native entry points and appends what reaches them to the static
 * calls list, which only codecInput reads.
 */
package audio;

import static audio.TaggedWrapper.*;
import static org.junit.Assert.*;

import android.content.res.Resources;
import android.media.*;
import android.os.*;
import focus.FocusCallback;
import java.util.*;
import media.Format;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NotificationAudioCodecTest.Codec.class)
public class NotificationAudioCodecTest {
    /**
     * Shared by every test in the class and never cleared, so codecInput's exact-list assertion
     * relies on no other test feeding the codec.
     */
    static List<Object> calls = new ArrayList<>();

    @Implements(MediaCodec.class)
    public static class Codec extends ShadowMediaCodec {
        @Implementation
        protected void native_queueInputBuffer(int i, int o, int size, long t, int f) {
            calls.add(size);
        }

        @Implementation
        protected void native_queueSecureInputBuffer(int i, int o, MediaCodec.CryptoInfo c, long t, int f) {
            calls.add(c);
        }

        @Implementation
        protected void setParameters(String[] k, Object[] v) {
            // Records only the first key of the parameters.
            calls.add(k[0]);
        }
    }

    /**
     * Reads kv as alternating key and value strings, so params("a", "1") gives a bundle mapping a
     * to "1"; an odd count throws at kv[i + 1].
     */
    static TaggedWrapper params(String... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        return new TaggedWrapper(b);
    }

    @Test
    public void notificationParams() {
        // Keys mix the "gcm.n." and "gcm.notification." prefixes. The asserts below expect a
        // "gcm.n." lookup to also find the long form, as with b, and a key present in short form
        // to win, as with t giving "T".
        var p = params("gcm.n.t", "T", "gcm.notification.t", "L", "gcm.notification.b", "1", "gcm.n.event_time", "9",
                "gcm.n.light_settings", "[\"red\",1,2]", "gcm.n.vibrate_timings", "[1,2]", "from", "f", "google.c.a.e", "1",
                "gcm.n.s_loc_key", "fileSizeSuffix", "gcm.n.s_loc_args", "[5,\"MB\"]");
        assertEquals("T", p.getStringParam("gcm.n.t"));
        assertTrue(p.getBooleanParam("gcm.n.b"));
        assertEquals(1, (int) p.getIntegerParam("gcm.n.b"));
        assertEquals(9, (long) p.getEventTime());
        // The colour name is expected to come back as an ARGB int, ahead of the two numbers that
        // follow it.
        assertArrayEquals(new int[] {0xffff0000, 1, 2}, p.getLightSettings());
        assertArrayEquals(new long[] {1, 2}, p.getVibrateTimings());
        // Formats the system resource fileSizeSuffix with the args array, giving "5 MB".
        assertEquals("5 MB", p.getLocalizedString(Resources.getSystem(), "android", "gcm.n.s"));
        // Only keys that are not notification params are expected to survive filtering.
        assertEquals(Set.of("from", "google.c.a.e"), p.filterBundle().keySet());
        assertTrue(hasNotificationFlag((Bundle) params("gcm.notification.e", "1").value));
        var q = params("gcm.n.light_settings", "[\"black\",1,2]", "gcm.n.vibrate_timings", "[1]");
        assertNull(q.getLightSettings());
        assertNull(q.getVibrateTimings());
        assertNull(p.getIntegerParam("gcm.n.t"));
        // Exactly three entries are expected under this tag across the calls made in this test.
        assertEquals(3, ShadowLog.getLogsForTag("NotificationParams").size());
    }

    @Test
    public void audioAttributesUsage() {
        var a = new TaggedWrapper(0).setUsage(16).buildAudioAttributes();
        // Usage 16 set through this builder is read back as 12. The API 26 wrapper's legacy setter
        // keeps 16 unchanged.
        assertEquals(12, ((AudioAttributes) a.getAudioAttributes()).getUsage());
        a = new AudioAttributesApi26Wrapper(0).setUsageLegacy(16).buildAudioAttributes();
        assertEquals(16, ((AudioAttributes) a.getAudioAttributes()).getUsage());
    }

    @Test
    public void audioFocus() {
        var t = new HandlerThread("t");
        t.start();
        var hd = new Handler(t.getLooper());
        var got = new ArrayList<>();
        FocusCallback cb = change -> got.add(Thread.currentThread());
        var r = new AudioFocusRequestCompat(2, cb, hd, AudioFocusRequestCompat.DEFAULT_AUDIO_ATTRIBUTES, true);
        var pr = (AudioFocusRequest) r.focusRequest;
        assertEquals(2, pr.getFocusGain());
        assertTrue(pr.acceptsDelayedFocusGain());
        assertEquals(1, pr.getAudioAttributes().getUsage());
        assertSame(cb, pr.getOnAudioFocusChangeListener());
        // Built from equal arguments, so both equality and hashCode are expected to match.
        var same = new AudioFocusRequestCompat(2, cb, hd, r.audioAttributes, true);
        assertEquals(r.hashCode(), same.hashCode());
        assertEquals(r, same);
        var h = new AudioFocusChangeHandler(cb, hd);
        h.onAudioFocusChange(-1);
        Shadows.shadowOf(t.getLooper()).idle();
        // The focus change is expected to reach the callback on the handler's thread t, not the
        // test thread, once that looper is idled.
        assertEquals(List.of(t), got);
        assertFalse(h.handleMessage(Message.obtain(h.handler, 1)));
    }

    @Test
    public void imageCodecCapability() {
        var w = new TaggedWrapper(0);
        for (var type : "jpeg png webp bmp heic heif avif".split(" ")) {
            assertEquals(4, w.getImageCodecCapability(new Format("image/" + type)));
        }
        assertEquals(0, w.getImageCodecCapability(new Format("video/avc")));
    }

    @Test
    public void transportNames() {
        var b = new android.net.NetworkCapabilities.Builder().addCapability(12).addTransportType(1);
        assertEquals(List.of("wifi"), getTransportNames(b.build()));
        assertEquals(List.of("wifi", "mobile"), getTransportNames(b.addTransportType(0).build()));
        // The builder is mutable, so both transports are still set. Removing capability 12 alone
        // is expected to give "none".
        assertEquals(List.of("none"), getTransportNames(b.removeCapability(12).build()));
    }

    @Test
    public void codecInput() throws Exception {
        // Registers a codec named "c" with 8-byte input and output buffers and a no-op processing
        // step, so createByCodecName can find it.
        ShadowMediaCodec.addDecoder("c", new ShadowMediaCodec.CodecConfig(8, 8, (in, out) -> {}));
        var codec = MediaCodec.createByCodecName("c");
        codec.start();
        var w = new TaggedWrapper(codec, 0);
        var c = new decoder.CryptoHolder();
        w.queueInputBuffer(0, 3, 7, 0);
        w.queueSecureBuffer(1, c, 7, 0);
        w.setParameters((Bundle) params("k", "v").value);
        // Each forwarded call is expected to reach the shadow in order: the size 3, the holder's
        // CryptoInfo object itself, then the bundle key.
        assertEquals(List.of(3, c.cryptoInfo, "k"), calls);
    }

    @Test
    public void outputGate() {
        var w = new TaggedWrapper(2);
        var gate = (sync.Gate) w.value;
        w.setOutputEnabled(1, true);
        assertTrue(gate.active && gate.open[1]);
        w.setOutputEnabled(1, false);
        // Disabling output 1 is expected to leave both the gate and slot 1 open.
        assertTrue(gate.active && gate.open[1]);
    }

    @Test
    public void indexAndCueAnswers() {
        var w = new TaggedWrapper(List.of("a"), 0);
        assertEquals(List.of("a"), w.getEntries(0));
        assertEquals(List.of(), w.getEntries(-1));
        assertEquals(0, w.getSeekTarget(-1));
        assertEquals(0, w.getPositionUs(0));
        assertEquals(2, countChunks(5, 2));
        assertEquals(6, countChunks(5, 0));
        // The tag 27 is expected to make toString wrap the value in angle brackets.
        assertEquals("<x>", new TaggedWrapper("x", 27).toString());
    }
}
