/*
 * Robolectric tests of player events raised through MultiTaskRunnable kinds. Renderer events pass
 * through a RendererEventDispatcher whose listener is tied to the player. Each event lands in the
 * shared events list, tagged with the analytics period (playing or reading), or with null for
 * plain player listeners. The take helper checks that exactly one event arrived. The later tests
 * feed PlaybackInfoUpdate objects as kind 19 and check acknowledgement counting, timeline
 * snapshots, discontinuity positions and the masking window index.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import audio.AudioRenderer;
import audio.TrackInfo;
import common.*;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import player.*;
import renderer.RendererEventDispatcher;
import support.Holder;

@RunWith(RobolectricTestRunner.class)
public class PlayerEventsTest {
    final PlayerCore player = new PlayerCore();
    final RendererEventDispatcher dispatcher = new RendererEventDispatcher();
    final PeriodId playing = new PeriodId("a", -1), reading = new PeriodId("b", -1);
    final List<Object[]> events = new ArrayList<>();
    final MediaTimeline child = new MediaTimeline();
    final HolderSnapshot snapshot = new HolderSnapshot();
    final PlaylistTimeline timeline;

    {
        // Period "b" is given 1000 in the child timeline; the discontinuity test below reports
        // 1200 for a start of 200 on that period.
        child.periods.put("b", 1000L);
        timeline = new PlaylistTimeline(child);
        player.snapshots.add(snapshot);
        player.playbackState = state(timeline, playing, 0);
        dispatcher.listener = new PlayerListener();
        dispatcher.listener.player = player;
        player.analytics.queueTracker.playingPeriodId = playing;
        player.analytics.queueTracker.readingPeriodId = reading;
        // Analytics events record their event time's period id and plain listener events record
        // null, so take can tell the two routes apart.
        player.analytics.listeners.add((time, id, event) -> events.add(new Object[] {time.periodId, id, event}));
        player.listeners.list.add((id, event) -> events.add(new Object[] {null, id, event}));
    }

    /**
     * Asserts that exactly one event is queued, removes it, checks its period and id, and returns
     * its payload.
     */
    private Object take(PeriodId periodId, int id) {
        assertEquals(1, events.size());
        Object[] e = events.remove(0);
        assertEquals(periodId, e[0]);
        assertEquals(id, e[1]);
        return e[2];
    }

    @Test
    public void videoSize() {
        VideoDimensions size = new VideoDimensions();
        // Kind 1 stores the size on the player and reports it as event 25 to plain listeners.
        new MultiTaskRunnable(dispatcher, 1, size).run();
        assertSame(size, player.videoSize);
        assertSame(size, ((VideoSizeEvent) take(null, 25)).videoSize);
    }

    @Test
    public void videoFormat() {
        MediaFormat format = new MediaFormat();
        // This constructor takes the format and a reuse evaluation directly; the resulting event
        // is tagged with the reading period.
        new MultiTaskRunnable(dispatcher, format, new ReuseEvaluation()).run();
        assertSame(format, player.videoFormat);
        take(reading, 1017);
    }

    @Test
    public void videoDisabled() {
        player.videoFormat = new MediaFormat();
        DecoderStats stats = new DecoderStats();
        // Kind 3 reports the decoder stats under the playing period and clears the stored video
        // format.
        new MultiTaskRunnable(dispatcher, 3, stats).run();
        assertSame(stats, ((CountersEvent) take(playing, 1020)).counters);
        assertNull(player.videoFormat);
    }

    @Test
    public void audioDisabled() {
        // Kind 22 reports disabled audio as event 1013 under the playing period.
        new MultiTaskRunnable(dispatcher, 22, new DecoderStats()).run();
        take(playing, 1013);
    }

    @Test
    public void audioTrackReleased() {
        // With a main-looper handler the event is posted, so nothing arrives until the looper
        // idles.
        dispatcher.handler = new Handler(Looper.getMainLooper());
        AudioRenderer renderer = new AudioRenderer();
        renderer.eventDispatcher = dispatcher;
        Holder holder = new Holder();
        holder.value = renderer;
        TrackInfo info = new TrackInfo();
        // Kind 23 gets the renderer from the holder and reports the released track through that
        // renderer's dispatcher.
        new MultiTaskRunnable(holder, 23, info).run();
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(info, take(reading, 1032));
    }

    @Test
    public void messageDelivery() {
        PlayerMessage message = new PlayerMessage();
        message.type = 7;
        message.payload = "p";
        // The target records the message type and payload as an untagged event.
        message.target = (type, payload) -> events.add(new Object[] {null, type, payload});
        // The same task is run twice, so the second run reuses the message after processed is
        // cleared.
        Runnable task = new MultiTaskRunnable(new PlayerInternal(), 20, message);
        task.run();
        assertEquals("p", take(null, 7));
        assertTrue(message.processed);

        PlayerException failure = new PlayerException();
        message.processed = false;
        // A failing target is rethrown wrapped in a RuntimeException, and the message is still
        // marked processed.
        message.target = (type, payload) -> { throw failure; };
        assertSame(failure, assertThrows(RuntimeException.class, task::run).getCause());
        assertTrue(message.processed);
    }

    private PlaybackState state(MediaTimeline timeline, PeriodId periodId, long startUs) {
        PlaybackState s = new PlaybackState();
        s.timeline = timeline;
        s.periodId = periodId;
        s.discontinuityStartPositionUs = startUs;
        return s;
    }

    /**
     * Builds an update with discontinuity reason 3 and the given state, then applies it to the
     * player as kind 19.
     */
    private void update(int acks, boolean discontinuity, PlaybackState state) {
        PlaybackInfoUpdate u = new PlaybackInfoUpdate();
        u.operationAcks = acks;
        u.positionDiscontinuity = discontinuity;
        u.discontinuityReason = 3;
        u.playbackState = state;
        new MultiTaskRunnable(player, 19, u).run();
    }

    /**
     * Takes the single untagged event 11, checks its reason is 3 and returns its position.
     */
    private long jumpUs() {
        PlayerCore.Discontinuity d = (PlayerCore.Discontinuity) take(null, 11);
        assertEquals(3, d.reason);
        return d.positionUs;
    }

    @Test
    public void playbackInfoUpdate() {
        player.pendingAcks = 2;
        PlaybackState next = state(timeline, reading, 200);
        // With two acks pending, this update is held back: the count drops to 1, no snapshot is
        // taken and no event appears.
        update(1, true, next);
        assertEquals(1, player.pendingAcks);
        assertNull(snapshot.timeline);
        // The second ack brings the count to zero and applies the update. The discontinuity from
        // the held update is still reported, at 200 plus 1000, although this update flags none.
        update(1, false, next);
        assertSame(child, snapshot.timeline);
        assertSame(next, player.playbackState);
        assertEquals(1200, jumpUs());
    }

    @Test
    public void playbackInfoBranches() {
        player.maskingWindowIndex = 4;
        // Taken together, these two updates yield a single discontinuity event, at position 0.
        update(0, true, state(timeline, playing, 0));
        update(0, true, state(timeline, new PeriodId("b", 0), 0));
        assertEquals(0, jumpUs());
        // An update without a discontinuity over the non-empty timeline leaves the masking index
        // at 4.
        update(0, false, state(timeline, playing, 0));
        assertEquals(4, player.maskingWindowIndex);
        // Over an empty timeline the 300 start is reported unchanged and the masking index resets
        // to -1.
        update(0, true, state(new MediaTimeline(), playing, 300));
        assertEquals(300, jumpUs());
        assertEquals(-1, player.maskingWindowIndex);
        // A second snapshot makes the next kind 19 update fail with IllegalStateException.
        player.snapshots.add(new HolderSnapshot());
        assertThrows(IllegalStateException.class, () -> update(0, false, state(timeline, playing, 0)));
    }
}
