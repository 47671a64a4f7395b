/*
 * Robolectric tests of a streaming media loader, a track controller and a progressive period,
 * driven through TaggedWrapper and runnable kinds. The loader holds two tracks, a and b, with
 * chunkB as b's loadable. The tests check what load completion and load errors do to loading
 * flags, TCP use and stored errors, and how pending errors are kept. They also check when track
 * groups are built from prepared holders, and the order in which seek maps and dispatch modes
 * reach the period's callbacks.
 */
package app.tasks;

import static org.junit.Assert.*;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import audio.TaggedWrapper;
import extractor.SeekIndex;
import java.io.IOException;
import java.net.BindException;
import java.util.ArrayList;
import java.util.List;
import loader.LoadErrorActions;
import media.FormatItem;
import metadata.StreamHeaders;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import streaming.*;
import tracks.*;

@RunWith(RobolectricTestRunner.class)
public class StreamingTracksPeriodTest {
    private final List<String> calls = new ArrayList<>();
    private final MediaLoader loader = new MediaLoader(new Handler(Looper.getMainLooper()));
    private final TaggedWrapper wrapper = new TaggedWrapper(loader, 28);
    private final Track a = new Track(Uri.parse("u:a")), b = new Track(Uri.parse("u:b"));
    private final Chunk chunkB = new Chunk(b);

    { loader.loaderWrappers.add(a); loader.loaderWrappers.add(b); b.loadInfo.loadable = chunkB; }

    @Test
    public void loadCompletedCancelsChunksTrackOrRetriesOverTcpOnce() {
        // Only a has a buffered position here; b's is left unset.
        a.bufferedPositionUs = 5;
        // While b has no buffered position set, completion switches the loader to TCP and restarts
        // loading on both tracks.
        wrapper.onLoadCompleted(chunkB, 0, 0);
        assertTrue(loader.usingTcp && a.loading && b.loading);
        a.loading = false;
        // Already on TCP, a second such completion does not restart a, so the TCP retry happens
        // once.
        wrapper.onLoadCompleted(chunkB, 0, 0);
        assertFalse(a.loading);
        a.loading = true;
        b.bufferedPositionUs = 3;
        // Once b has buffered data, completion stops only the chunk's own track b and sets the
        // client state to 1.
        wrapper.onLoadCompleted(chunkB, 0, 0);
        assertTrue(a.loading);
        assertFalse(b.loading);
        assertEquals(1, loader.client.state);
    }

    @Test
    public void loadErrorsAndPendingErrors() {
        IOException early = new IOException("x"), other = new IOException("y");
        // An error before preparation is not retried and is kept as the preparation error.
        assertSame(LoadErrorActions.DONT_RETRY, wrapper.onLoadError(chunkB, 0, 0, early, 1));
        assertSame(early, loader.preparationError);
        // postUpdate posts the preparation to the main looper, so prepared flips only after
        // idling.
        wrapper.postUpdate();
        assertFalse(loader.prepared);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loader.prepared);
        IOException bind = new IOException(new BindException());
        // An IOException caused by BindException is retried three times, then given up, without
        // any playback error being set.
        for (int i = 0; i < 3; i++) {
            assertSame(LoadErrorActions.RETRY, wrapper.onLoadError(chunkB, 0, 0, bind, 1));
        }
        assertSame(LoadErrorActions.DONT_RETRY, wrapper.onLoadError(chunkB, 0, 0, bind, 1));
        assertNull(loader.playbackError);
        // Any other IOException becomes a playback error whose message is the track URI and whose
        // cause is the original.
        wrapper.onLoadError(chunkB, 0, 0, other, 1);
        assertEquals("u:b", loader.playbackError.getMessage());
        assertSame(other, loader.playbackError.getCause());
        // A plain Source loading a DataChunk never retries.
        assertSame(LoadErrorActions.DONT_RETRY,
                new TaggedWrapper(new Source(), 3).onLoadError(new DataChunk(), 0, 0, other, 1));

        // The first FatalError only switches to TCP and keeps the earlier plain error; once on
        // TCP, a later FatalError replaces it.
        PendingError plain = new PendingError("p", null);
        wrapper.setPendingError(plain);
        wrapper.setPendingError(new FatalError("f", null));
        assertTrue(loader.usingTcp);
        assertSame(plain, loader.playbackError);
        FatalError fatal = new FatalError("f", null);
        wrapper.setPendingError(fatal);
        assertSame(fatal, loader.playbackError);

        // setErrorWithCause stores a preparation error with the given message, and a null cause is
        // accepted.
        wrapper.setErrorWithCause("m", other);
        assertEquals("m", loader.preparationError.getMessage());
        assertSame(other, loader.preparationError.getCause());
        wrapper.setErrorWithCause("n", null);
        assertNull(loader.preparationError.getCause());
    }

    @Test
    public void trackGroupsBuiltWhenLastHolderIsPrepared() {
        FormatItem f1 = new FormatItem(), f2 = new FormatItem(), f3 = new FormatItem();
        TrackHolder h1 = new TrackHolder(), h2 = new TrackHolder();
        h1.trackGroups = new TrackGroupArray(new FormatItem[] {f1, f2});
        h2.trackGroups = new TrackGroupArray(new FormatItem[] {f3});
        // Only h1 is prepared at first.
        h1.prepared = true;
        TrackController ctrl = new TrackController(new tracks.Listener() {
            public void onSelectionChanged(TrackController c) { calls.add("sel"); }
            public void onTracksReady(TrackController c) { calls.add("ready"); }
        }, h1, h2);
        TaggedWrapper w = new TaggedWrapper(ctrl, 5);
        // With h2 unprepared, the first build call returns quietly and the next throws
        // IllegalStateException.
        w.buildTrackGroups();
        assertThrows(IllegalStateException.class, w::buildTrackGroups);
        h2.prepared = true;
        w.buildTrackGroups();
        // The groups of all holders are joined in holder order: h1's two, then h2's one, three in
        // all.
        assertEquals(3, ctrl.trackGroups.length);
        assertSame(f1, ctrl.trackGroups.get(0));
        assertSame(f3, ctrl.trackGroups.get(2));
        w.onSelectionChanged(h1);
        // onTracksReady fired once when the groups were built, and the selection change was
        // forwarded afterwards.
        assertEquals(List.of("ready", "sel"), calls);
    }

    @Test
    public void seekMapArrivalAndDispatchModes() {
        ProgressivePeriod period = new ProgressivePeriod(
                (d, s, l) -> calls.add(d + " " + s + " " + l), p -> calls.add("go"));
        // Before any seek map arrives, these two dispatches produce a single "go".
        new DispatchRunnable(period, 2).run();
        new DispatchRunnable(period, 1).run();
        SeekIndex index = index(100, true);
        // Kind 0 stores the seek map, reports 100, true, false and sets data type 1.
        new MultiTaskRunnable(period, 0, index).run();
        assertSame(index, period.seekMap);
        assertEquals(1, period.dataType);
        // With stream headers present, a duration of -1 leaves the stored map unseekable, while
        // the callback still gets seekable true.
        period.streamHeaders = new StreamHeaders();
        new MultiTaskRunnable(period, 0, index(-1, true)).run();
        assertFalse(period.seekMap.isSeekable());
        // A duration of Long.MIN_VALUE + 1 sets data type 7 and turns the third reported flag
        // true.
        new MultiTaskRunnable(period, 0, index(Long.MIN_VALUE + 1, true)).run();
        assertEquals(7, period.dataType);
        // After dispatch mode 0, an unseekable map with the same duration is reported with both
        // flags false.
        new DispatchRunnable(period, 0).run();
        new MultiTaskRunnable(period, 0, index(Long.MIN_VALUE + 1, false)).run();
        // Once the period is released, a further dispatch adds no callback.
        period.released = true;
        new DispatchRunnable(period, 2).run();
        assertEquals(List.of("go", "100 true false", "-1 true false",
                "-9223372036854775807 true true", "-9223372036854775807 false false"), calls);
    }

    private static SeekIndex index(long durationUs, boolean seekable) {
        return new SeekIndex() {
            public long getDurationUs() { return durationUs; }
            public boolean isSeekable() { return seekable; }
        };
    }
}
