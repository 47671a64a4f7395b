/*
 * Packs many small deferred actions into one Runnable type. Each instance holds a kind selector
 * and two untyped operands, and run() switches on the kind, casts the operands to the types that
 * kind expects, and performs the action once. The actions cover playback state and analytics
 * updates, request tracking, future completion, thread setup, lazy providers, barcode scan results
 * and message forwarding. Because the operands are plain Objects, a caller must pair each kind
 * with operands of the matching types, or run() fails with a ClassCastException.
 */
package app.tasks;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.journeyapps.barcodescanner.CaptureActivity;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import org.apache.tika.embedder.ExternalEmbedder;
import org.apache.tika.parser.external.ExternalParser;
import org.apache.tika.pipes.async.AsyncProcessor;
import org.apache.tika.pipes.pipesiterator.TotalCounter;

import activity.BackDispatcher;
import activity.BaseActivity;
import analytics.AnalyticsCollector;
import analytics.EventTime;
import analytics.SimpleEvent;
import app.AppInstance;
import app.DeferredHandler;
import audio.AudioEventTask;
import audio.AudioRenderer;
import audio.TrackInfo;
import audio.TaggedWrapper;
import callback.IntCallback;
import channels.MessageChannel;
import checks.NullChecks;
import collections.Lists;
import common.MediaFormat;
import common.MediaTimeline;
import common.TimelinePeriod;
import common.VideoDimensions;
import components.DeferredProvider;
import components.DeferredSet;
import concurrent.PolicyThreadFactory;
import concurrent.ResultFuture;
import core.CorePlugin;
import decode.DecodeResult;
import decode.MetadataKey;
import entries.Entry;
import executor.SerialRunner;
import extractor.SeekIndex;
import extractor.UnseekableIndex;
import futures.BaseFuture;
import image.RawImage;
import inject.ValueProvider;
import items.ItemAdapter;
import items.ItemRef;
import items.ItemView;
import loaders.ListLoader;
import messaging.Codec;
import messaging.Messenger;
import metadata.StreamHeaders;
import pigeon.ProxyRegistrar;
import player.CountersEvent;
import player.DecoderStats;
import player.PlaybackInfoUpdate;
import player.PlaybackState;
import player.PlayerCore;
import player.PlayerException;
import player.PlayerInternal;
import player.PlayerListener;
import player.PlayerMessage;
import player.PlaylistTimeline;
import player.ReuseEvaluation;
import player.VideoSizeEvent;
import renderer.RendererEventDispatcher;
import replies.ReplyAdapter;
import requests.Request;
import requests.RequestState;
import requests.RequestTarget;
import results.ResultRelay;
import scanner.CaptureController;
import scanner.ScanResult;
import scanner.SourceFrame;
import support.Holder;
import tasks.TaskSource;
import tracking.RequestTracker;
import util.Checks;
import util.IntSource;
import webview.ChannelApi;
import webview.JavaScriptChannelProxy;
import webview.ReplyHandler;

public final class MultiTaskRunnable implements Runnable {
    // Selects which task run() performs.
    public final int kind;
    /**
     * Operands for the selected kind. Their types depend on kind and are checked only by the casts
     * in run().
     */
    public final Object first;
    public final Object second;

    /**
     * Used by kind 22. After taking the stats object's monitor, it builds an event time for the
     * period the analytics collector sees as playing. It then sends a simple event through the
     * collector of the player behind the dispatcher's listener.
     */
    private final void notifyEventListeners() {
        RendererEventDispatcher dispatcher = (RendererEventDispatcher) this.first;
        DecoderStats stats = (DecoderStats) this.second;
        synchronized (stats) {
        }
        PlayerListener listener = dispatcher.listener;
        AnalyticsCollector analytics = listener.player.analytics;
        analytics.sendEvent(analytics.generateEventTime((PeriodId) analytics.queueTracker.playingPeriodId), 1013, new SimpleEvent(16));
    }

    /**
     * Used by kind 27. Under the tracker's lock it moves the request from pending to active and
     * drops its id from the id map when its target is missing or inactive. It then dispatches the
     * request, followed by each request that was already active.
     */
    private final void updatePendingRequest() {
        RequestTracker tracker = (RequestTracker) this.first;
        Request request = (Request) this.second;
        synchronized (tracker) {
            // The active set is copied before the request is added. The later loop therefore
            // re-dispatches only requests that were active before, not this one a second time, and
            // it iterates a copy rather than the live set.
            HashSet<Request> set = new HashSet<>(tracker.active);
            tracker.pending.remove(request);
            tracker.active.add(request);
            RequestState state = request.state;
            Holder holder;
            // The id entry is removed when there is no state, no holder, or the holder's target
            // reports inactive. With an active target the mapping stays.
            if (state == null || (holder = state.holder) == null || !((RequestTarget) holder.value).isActive()) {
                RequestState current = request.state;
                // A null state yields a null id here, which skips the removal.
                if ((current != null ? current.getId() : null) != null) {
                    HashMap byId = tracker.byId;
                    RequestState latest = request.state;
                    byId.remove(latest != null ? latest.getId() : null);
                }
            }
            tracker.dispatch(request);
            for (Request other : set) {
                tracker.dispatch(other);
            }
        }
    }

    /**
     * General constructor. The meaning of first and second is fixed by kind, as the cases in run()
     * show.
     */
    public MultiTaskRunnable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds a kind 2 task that pairs a renderer event dispatcher with a media format. run() then
     * stores the format as the player's video format.
     */
    public MultiTaskRunnable(RendererEventDispatcher dispatcher, MediaFormat format, ReuseEvaluation evaluation) {
        this.kind = 2;
        this.first = dispatcher;
        this.second = format;
    }

    /**
     * Each case casts first and second to the types its kind needs and returns after one action. A
     * kind with no case falls to the default branch, which delivers a list to a loader's sink.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Kind 0 installs a seek index on a progressive period and works out whether the
                // period is live.
                ProgressivePeriod period = (ProgressivePeriod) this.first;
                StreamHeaders headers = period.streamHeaders;
                SeekIndex seekIndex = (SeekIndex) this.second;
                // When stream headers are present, the period gets an unseekable index carrying
                // -9223372036854775807L instead of the given index. The duration below is still
                // read from the given index.
                period.seekMap = headers == null ? seekIndex : new UnseekableIndex(-9223372036854775807L);
                period.durationUs = seekIndex.getDurationUs();
                boolean live = false;
                // The period is live only when its length has not been marked known
                // (DispatchRunnable mode 0 sets that flag) and the index reports
                // -9223372036854775807L as its duration. For example, lengthKnown false with that
                // duration gives live true, while a known length gives false whatever the
                // duration.
                if (!period.lengthKnown && seekIndex.getDurationUs() == -9223372036854775807L) {
                    live = true;
                }
                period.isLive = live;
                int dataType = 1;
                if (live) {
                    dataType = 7;
                }
                period.dataType = dataType;
                // An already prepared period reports the refreshed duration, seekability and live
                // flag to its listener. Otherwise, preparation is retried now that a seek map is
                // set.
                if (period.prepared) {
                    long durationUs = period.durationUs;
                    boolean seekable = seekIndex.isSeekable();
                    boolean isLive = period.isLive;
                    period.listener.onSourceInfoRefreshed(durationUs, seekable, isLive);
                }
                else {
                    period.maybeFinishPrepare();
                }
                return;
            }
            case 28: {
                // Kind 28 looks up the entry at the referenced index in the adapter owner's
                // entries and marks it active.
                final TaggedWrapper wrapper = ((ItemView) this.first).wrapper;
                final ItemRef ref = (ItemRef) this.second;
                ((Entry) ((ItemAdapter) wrapper.value).owner.entries.get(ref.index)).setActive(true);
                return;
            }
            case 27: {
                updatePendingRequest();
                return;
            }
            case 26: {
                // Kind 26 applies a new request state. The state's onApplied hook runs before the
                // request holds the state, and the request's onStateChanged hook runs after, so
                // that hook sees the new state.
                final Request request = (Request) this.first;
                final RequestState state = (RequestState) this.second;
                state.onApplied.run();
                request.state = state;
                request.onStateChanged.run();
                return;
            }
            case 25: {
                // Kind 25 starts the processor's total count with the given counter.
                AsyncProcessor.startTotalCount((AsyncProcessor) this.first, (TotalCounter) this.second);
                return;
            }
            case 24: {
                // Kind 24 passes the process and its input stream to the parser's ignoreStream
                // helper.
                ExternalParser.ignoreStream((Process) this.first, (InputStream) this.second);
                return;
            }
            case 23: {
                // Kind 23 forwards track info to the audio renderer's event dispatcher by posting
                // a task on its handler. With no handler, nothing is delivered.
                final TrackInfo trackInfo = (TrackInfo) this.second;
                final RendererEventDispatcher dispatcher = ((AudioRenderer) ((Holder) this.first).value).eventDispatcher;
                final Handler handler = dispatcher.handler;
                if (handler != null) {
                    handler.post(new AudioEventTask(dispatcher, trackInfo, 2));
                }
                return;
            }
            case 22: {
                notifyEventListeners();
                return;
            }
            case 21: {
                // Kind 21 completes the relay's result with second as the value, after checking
                // that the relay is non-null.
                final ResultRelay relay = (ResultRelay) this.first;
                NullChecks.checkParameter(relay, "this$0");
                relay.result.success(this.second);
                return;
            }
            case 20: {
                // Kind 20 delivers a player message to its target on the current thread.
                final PlayerMessage message = (PlayerMessage) this.second;
                Objects.requireNonNull((PlayerInternal) this.first);
                try {
                    synchronized (message) {
                    }
                    try {
                        message.target.handleMessage(message.type, message.payload);
                    }
                    finally {
                        // The message is marked processed even when handleMessage throws.
                        message.markAsProcessed(true);
                    }
                    return;
                }
                catch (PlayerException exception) {
                    Checks.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", exception);
                    throw new RuntimeException(exception);
                }
            }
            case 19: {
                // Kind 19 applies a playback info update once every outstanding operation has been
                // acknowledged.
                final PlayerCore player = (PlayerCore) this.first;
                final PlaybackInfoUpdate update = (PlaybackInfoUpdate) this.second;
                // Acks are counted down, and the update is applied only when the count reaches
                // zero. For example, with 3 pending acks, an update carrying 1 leaves 2 and
                // changes only the discontinuity fields; a later update carrying 2 reaches 0 and
                // is applied.
                int remaining = player.pendingAcks -= update.operationAcks;
                // The discontinuity flag and reason are recorded even while acks remain. A
                // discontinuity from an earlier update therefore still counts when a later update
                // brings the count to zero.
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (remaining == 0) {
                    final MediaTimeline timeline = update.playbackState.timeline;
                    // Going from a non-empty to an empty timeline resets the masking window index
                    // to -1 and its position to 0.
                    if (!player.playbackState.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingWindowPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        // The playlist's child timelines must match the snapshots one for one.
                        // checkState fails if the counts differ; otherwise each snapshot takes the
                        // timeline at its index.
                        final List list = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                        Checks.checkState(list.size() == player.snapshots.size());
                        for (int i = 0; i < list.size(); ++i) {
                            player.snapshots.get(i).timeline = (MediaTimeline) list.get(i);
                        }
                    }
                    boolean discontinuity = false;
                    long discontinuityPositionUs;
                    if (player.pendingDiscontinuity) {
                        boolean samePeriod = update.playbackState.periodId.equals(player.playbackState.periodId);
                        // A pending discontinuity is reported only if the period changed or the
                        // new discontinuity start differs from the current position. The same
                        // period at the same position is not reported.
                        discontinuity = !samePeriod || update.playbackState.discontinuityStartPositionUs != player.playbackState.positionUs;
                        if (discontinuity) {
                            // For a non-ad period in a non-empty timeline, the start is shifted by
                            // the period's position in its window. For example, a start of 5000000
                            // us in a period at 2000000 us gives 7000000 us. Ads and empty
                            // timelines keep the raw start.
                            if (!timeline.isEmpty() && !update.playbackState.periodId.isAd()) {
                                final PlaybackState newState = update.playbackState;
                                final PeriodId periodId = newState.periodId;
                                final long startPositionUs = newState.discontinuityStartPositionUs;
                                final Object periodUid = periodId.periodUid;
                                final TimelinePeriod period = player.period;
                                timeline.getPeriodByUid(periodUid, period);
                                discontinuityPositionUs = startPositionUs + period.positionInWindowUs;
                            }
                            else {
                                discontinuityPositionUs = update.playbackState.discontinuityStartPositionUs;
                            }
                        }
                        else {
                            // With no discontinuity, the position passed on is
                            // -9223372036854775807L.
                            discontinuityPositionUs = -9223372036854775807L;
                        }
                    }
                    else {
                        discontinuityPositionUs = -9223372036854775807L;
                    }
                    // The pending flag is cleared before the state update, while the pending
                    // reason is left in place.
                    player.pendingDiscontinuity = false;
                    player.updatePlaybackState(update.playbackState, 1, discontinuity, player.pendingDiscontinuityReason, discontinuityPositionUs, -1, false);
                }
                return;
            }
            case 18: {
                // Kind 18 finishes a barcode capture. It can save the scanned frame as a JPEG in
                // the cache directory, then packs the decode result into a scan result intent,
                // sets that as the activity's result and closes the capture.
                final CaptureController controller = (CaptureController) ((TaggedWrapper) this.first).value;
                final boolean returnImage = controller.returnImagePath;
                final ScanResult scanResult = (ScanResult) this.second;
                final CaptureActivity activity = controller.activity;
                String imagePath = null;
                // The raw frame is converted only when the controller asks for an image path. The
                // YUV data is first compressed to JPEG at quality 90 over the whole frame so that
                // BitmapFactory can decode it.
                if (returnImage) {
                    final SourceFrame source = scanResult.source;
                    final RawImage rawImage = source.image;
                    final int width = rawImage.width;
                    final int height = rawImage.height;
                    final Rect rect = new Rect(0, 0, width, height);
                    final byte[] data = rawImage.data;
                    final int imageFormat = source.imageFormat;
                    final YuvImage yuvImage = new YuvImage(data, imageFormat, width, height, null);
                    final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    yuvImage.compressToJpeg(rect, 90, byteArrayOutputStream);
                    final byte[] byteArray = byteArrayOutputStream.toByteArray();
                    final BitmapFactory.Options bitmapFactoryOptions = new BitmapFactory.Options();
                    // inSampleSize 2 decodes at half width and half height, so a 1280x720 frame
                    // becomes a 640x360 bitmap.
                    bitmapFactoryOptions.inSampleSize = 2;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, bitmapFactoryOptions);
                    final int rotation = source.rotation;
                    // A non-zero rotation produces a rotated copy of the bitmap. Rotation 90 swaps
                    // its width and height, for example 640x360 becomes 360x640.
                    if (rotation != 0) {
                        final Matrix m = new Matrix();
                        m.postRotate(rotation);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);
                    }
                    // A failure to create or write the temp file is only logged. imagePath stays
                    // null, and the result is still delivered without an image path extra.
                    try {
                        final File temporaryFile = File.createTempFile("barcodeimage", ".jpg", activity.getCacheDir());
                        final FileOutputStream fileOutputStream = new FileOutputStream(temporaryFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.close();
                        imagePath = temporaryFile.getAbsolutePath();
                    }
                    catch (IOException ex) {
                        Log.w("j", "Unable to create temporary file and store bitmap! " + ex);
                    }
                }
                final Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                intent.putExtra("SCAN_RESULT", scanResult.decodeResult.text);
                final DecodeResult decodeResult = scanResult.decodeResult;
                intent.putExtra("SCAN_RESULT_FORMAT", decodeResult.format.toString());
                final byte[] rawBytes = decodeResult.rawBytes;
                // Raw bytes are attached only when present and non-empty.
                if (rawBytes != null && rawBytes.length > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
                }
                final Map metadata = decodeResult.metadata;
                // Each metadata entry is copied only if present. Byte segments become numbered
                // extras, SCAN_RESULT_BYTE_SEGMENTS_0, _1 and so on, in iteration order.
                if (metadata != null) {
                    final MetadataKey extensionKey = MetadataKey.UPC_EAN_EXTENSION;
                    if (metadata.containsKey(extensionKey)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata.get(extensionKey).toString());
                    }
                    final Number orientation = (Number) metadata.get(MetadataKey.ORIENTATION);
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.intValue());
                    }
                    final String errorCorrectionLevel = (String) metadata.get(MetadataKey.ERROR_CORRECTION_LEVEL);
                    if (errorCorrectionLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrectionLevel);
                    }
                    final Iterable iterable = (Iterable) metadata.get(MetadataKey.BYTE_SEGMENTS);
                    if (iterable != null) {
                        int index = 0;
                        for (byte[] segment : (Iterable<byte[]>) iterable) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + index, segment);
                            ++index;
                        }
                    }
                }
                if (imagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath);
                }
                // The result is set before closeAndFinish, so it is in place when the activity
                // finishes.
                activity.setResult(Activity.RESULT_OK, intent);
                controller.closeAndFinish();
                return;
            }
            case 17: {
                // Kind 17 runs one task for a serial runner. scheduleNext is in finally, so the
                // runner moves on even if the task throws.
                final Runnable task = (Runnable) this.second;
                final SerialRunner runner = (SerialRunner) this.first;
                runner.getClass();
                try {
                    task.run();
                }
                finally {
                    runner.scheduleNext();
                }
                return;
            }
            case 16: {
                ((ResultRelay) this.first).result.success(this.second);
                return;
            }
            case 15: {
                // Kind 15 reads an int from the source and passes it to the callback.
                int value = ((IntSource) this.first).getValue();
                ((IntCallback) this.second).accept(value);
                return;
            }
            case 14: {
                ((JobInfoSchedulerService) this.first).jobFinished((JobParameters) this.second, false);
                return;
            }
            case 13: {
                // Kind 13 runs a callable and completes the future held by the completer with its
                // result.
                final Callable callable = (Callable) this.first;
                final Holder completer = (Holder) this.second;
                try {
                    final Object call = callable.call();
                    final ResultFuture future = (ResultFuture) completer.value;
                    Objects.requireNonNull(future);
                    // A null result is replaced by NULL_VALUE because the compare-and-set below
                    // expects null in the value slot of an unfinished future. A callable returning
                    // null therefore still completes the future.
                    final Object value = call == null ? BaseFuture.NULL_VALUE : call;
                    // The compare-and-set from null succeeds only if the future holds no value
                    // yet. A future that already has one is left untouched, and complete() is not
                    // called.
                    if (BaseFuture.atomicHelper.casValue(future, null, value)) {
                        BaseFuture.complete(future);
                    }
                }
                catch (Exception t) {
                    completer.setException(t);
                }
                return;
            }
            case 12: {
                // Kind 12 sets up the current thread from the factory before running the wrapped
                // task. Thread priority and the StrictMode thread policy both apply to the calling
                // thread, so they must be set here.
                final PolicyThreadFactory factory = (PolicyThreadFactory) this.first;
                android.os.Process.setThreadPriority(factory.priority);
                final StrictMode.ThreadPolicy threadPolicy = factory.threadPolicy;
                // A null policy keeps the thread's existing StrictMode policy.
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.second).run();
                return;
            }
            case 11: {
                // Kind 11 registers the back dispatcher as an observer for the activity's back
                // invoker.
                BaseActivity.addObserverForBackInvoker((androidx.fragment.app.FragmentActivity) this.first, (BackDispatcher) this.second);
                return;
            }
            case 10: {
                // Kind 10 adds a provider to a deferred set. While values is null the provider is
                // queued in pending; otherwise its value is fetched at once. Holding the set's
                // lock makes the null check and the add one step.
                final DeferredSet deferredSet = (DeferredSet) this.first;
                final ValueProvider provider = (ValueProvider) this.second;
                synchronized (deferredSet) {
                    if (deferredSet.values == null) {
                        deferredSet.pending.add(provider);
                    }
                    else {
                        deferredSet.values.add(provider.get());
                    }
                }
                return;
            }
            case 9: {
                // Kind 9 supplies the real provider to a deferred provider. This may happen only
                // once, so a delegate other than EMPTY throws.
                final DeferredProvider deferredProvider = (DeferredProvider) this.first;
                final ValueProvider value = (ValueProvider) this.second;
                if (deferredProvider.delegate != DeferredProvider.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                final DeferredHandler handler;
                // The handler is taken and cleared, and the delegate replaced, under the lock. The
                // handler is then called outside the lock with the new provider.
                synchronized (deferredProvider) {
                    handler = deferredProvider.handler;
                    deferredProvider.handler = null;
                    deferredProvider.delegate = value;
                }
                handler.handle(value);
                return;
            }
            case 8: {
                final ViewGroup container = (ViewGroup) this.first;
                NullChecks.checkParameter(container, "$container");
                final androidx.fragment.app.TransitionEffect effect = (androidx.fragment.app.TransitionEffect) this.second;
                NullChecks.checkParameter(effect, "this$0");
                container.endViewTransition(null);
                androidx.fragment.app.Operation operation = effect.operation;
                throw null;
            }
            case 7: {
                // Kind 7 forwards a JavaScript channel message over a platform message channel.
                // The arguments are the channel proxy and the message text, encoded with the
                // registrar's codec, and the reply goes to a ReplyAdapter wrapping a new handler.
                ReplyHandler replyHandler = new ReplyHandler(0);
                final Object[] args = new Object[2];
                final JavaScriptChannelProxy channel = (JavaScriptChannelProxy) this.first;
                final ChannelApi api = channel.api;
                args[0] = channel;
                // The message must be non-null; checkParameter rejects it before anything is sent.
                NullChecks.checkParameter(args[1] = (String) this.second, "messageArg");
                final ProxyRegistrar registrar = api.registrar;
                final Codec codec = registrar.getCodec();
                final Messenger messenger = (Messenger) registrar.messenger;
                new MessageChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", codec, null)
                        .send(Lists.listOf(args), new ReplyAdapter(replyHandler, 21));
                return;
            }
            case 6: {
                // Kind 6 passes the intent and latch to the background executor.
                FlutterFirebaseMessagingBackgroundService.backgroundExecutor.executeInBackground((Intent) this.first, (CountDownLatch) this.second);
                return;
            }
            case 5: {
                // Kind 5 deletes the named app instance and reports through the task source. An
                // IllegalStateException from delete() is ignored and still counts as success; any
                // other failure, including one from getInstance, sets the exception.
                final String appName = (String) this.first;
                final TaskSource taskSource = (TaskSource) this.second;
                HashMap authDomains = CorePlugin.authDomains;
                try {
                    final AppInstance instance = AppInstance.getInstance(appName);
                    try {
                        instance.delete();
                    }
                    catch (IllegalStateException ignored) {}
                    taskSource.setResult(null);
                }
                catch (Exception e) {
                    taskSource.setException(e);
                }
                return;
            }
            case 4: {
                // Kind 4 copies the input stream to the output stream.
                ExternalEmbedder.copyStream((InputStream) this.first, (OutputStream) this.second);
                return;
            }
            case 3: {
                // Kind 3 sends a counters event carrying the decoder stats for the playing period,
                // then clears the player's video format.
                final RendererEventDispatcher dispatcher = (RendererEventDispatcher) this.first;
                final DecoderStats stats = (DecoderStats) this.second;
                synchronized (stats) {
                }
                final PlayerListener listener = dispatcher.listener;
                final PlayerCore player = listener.player;
                final AnalyticsCollector analytics = player.analytics;
                final EventTime eventTime = analytics.generateEventTime((PeriodId) analytics.queueTracker.playingPeriodId);
                analytics.sendEvent(eventTime, 1020, new CountersEvent(eventTime, stats, 3));
                player.videoFormat = null;
                return;
            }
            case 2: {
                // Kind 2 stores the format as the player's video format and sends an event stamped
                // with a reading event time.
                final RendererEventDispatcher dispatcher = (RendererEventDispatcher) this.first;
                final PlayerListener listener = dispatcher.listener;
                final MediaFormat format = (MediaFormat) this.second;
                final PlayerCore player = listener.player;
                player.videoFormat = format;
                final AnalyticsCollector analytics = player.analytics;
                analytics.sendEvent(analytics.generateReadingEventTime(), 1017, new SimpleEvent(18));
                return;
            }
            case 1: {
                // Kind 1 records the new video size on the player and sends it to the player's
                // listeners as a video size event.
                final RendererEventDispatcher dispatcher = (RendererEventDispatcher) this.first;
                final PlayerCore player = dispatcher.listener.player;
                final VideoDimensions videoSize = player.videoSize = (VideoDimensions) this.second;
                final VideoSizeEvent event = new VideoSizeEvent(videoSize);
                player.listeners.sendEvent(25, event);
                return;
            }
            default: {
                ((ListLoader) this.first).sink.deliver((ArrayList) this.second);
                return;
            }
        }
    }
}
