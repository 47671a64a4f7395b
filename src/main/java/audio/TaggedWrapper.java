/*
 * Implements many unrelated callback interfaces around one untyped value whose meaning depends on
 * type; most methods cast value to what they need, such as a layout manager, task queue, media
 * loader, codec, bundle or audio attributes builder, and read it or forward to it. The int
 * constructor picks the starting value for each type. The bundle methods read notification
 * parameters under both gcm.n. and gcm.notification. keys, parse them into numbers, JSON arrays
 * and localized text, and log a warning and return null on bad input. Static helpers count chunks,
 * name network transports and test a notification flag.
 */
package audio;

import actionbar.MenuCallback;

import app.tasks.MultiTaskRunnable;
import app.tasks.PendingError;
import app.tasks.PlaybackController;
import app.tasks.SelectionItem;
import app.tasks.SelectionListener;
import app.tasks.TrackGroupArray;

import capability.Capability;

import codec.CallbackScheduler;

import common.Checks;
import common.Util;

import decoder.CryptoHolder;

import util.Counter;

import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.MediaCodec;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentMenuProvider;
import androidx.media.AudioAttributesImpl;
import androidx.media.AudioAttributesImplApi21;

import media.Format;
import media.FormatItem;
import media.MimeTypes;
import media.ResultSource;

import java.io.IOException;
import java.net.BindException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.MissingFormatArgumentException;
import java.util.UUID;

import loader.LoadErrorAction;
import loader.LoadErrorActions;
import loader.Loadable;
import loader.Loader;

import menu.Entry;
import menu.Node;
import menu.Payload;
import menu.ScheduledTask;
import menu.SelectionCallback;
import menu.TaskCallback;
import menu.TaskQueue;
import menu.Token;

import menuhost.MenuItemProvider;

import widget.Container;
import widget.ContainerListener;
import widget.Presenter;

import org.json.JSONArray;
import org.json.JSONException;

import scanner.CaptureController;
import scanner.ScanResult;
import player.ViewCallback;

import playback.Listener;

import pool.Pool;

import result.ResultValue;
import result.SessionResult;

import seek.SeekStrategy;

import sink.Sink;

import state.StateProvider;

import stream.SampleStream;

import sync.Gate;

import recycler.ChildHelper;
import recycler.LayoutManager;
import recycler.LayoutParams;

import streaming.CallbackTask;
import streaming.Chunk;
import streaming.DataChunk;
import streaming.FatalError;
import streaming.MediaLoader;
import streaming.Source;
import streaming.Track;

import tracks.TrackController;
import tracks.TrackHolder;

public class TaggedWrapper implements StateProvider, io.flutter.plugin.editing.SeekModeListener, ViewCallback, Presenter, SelectionCallback, ContainerListener, TaskCallback, CallbackScheduler, SelectionListener, Sink, SeekStrategy, ChildHelper, Loader, PlaybackController {
  // Selects which role this instance plays and how value is interpreted.
  public final int type;
  /**
   * Each method casts this to the type it expects, so calling a method on an instance whose value
   * has another type fails with ClassCastException.
   */
  public Object value;

  @Override
  public View getChildAt(int i) {
    return ((LayoutManager)value).getChildAtIndex(i);
  }

  @Override
  public void onItemsUpdated(List list) {
  }

  @Override
  public long getBufferedPosition() {
    return 0L;
  }

  /**
   * Clears every pending callback and message on the queue's handler (a null token matches all of
   * them), then finds the entry whose token is this exact token. If none matches, nothing is
   * scheduled; otherwise the next entry, or null when the match is last, goes into a ScheduledTask
   * that runs 200 ms later. Example: with entries [A, B, C], B's token schedules C, and C's token
   * schedules null.
   */
  @Override
  public void scheduleCallback(Token token, Payload payload) {
    TaskQueue queue = (TaskQueue)value;
    queue.handler.removeCallbacksAndMessages(null);
    ArrayList entries = queue.entries;
    int idx = -1;
    for (int i=0, count=entries.size(); i<count; i++) {
      Entry e = (Entry)entries.get(i);
      if (token == e.token) {
        idx = i;
        break;
      }
    }
    if (idx == -1) {
      return;
    }
    Entry task = null;
    if (++idx < entries.size()) {
      task = (Entry)entries.get(idx);
    }
    ScheduledTask st = new ScheduledTask(this, task, payload, token, 0);
    final long initialDelayMs = 200L;
    // Posted with the token so that cancelCallback(token) can remove it before it runs.
    queue.handler.postAtTime(st, token, SystemClock.uptimeMillis() + initialDelayMs);
  }

  @Override
  public int getChildCount() {
    return ((LayoutManager)value).getStartPadding();
  }

  @Override
  public void onPageChanged(int i) {
  }

  @Override
  public void postUpdate() {
    MediaLoader ctrl = (MediaLoader)value;
    CallbackTask task=new CallbackTask(ctrl, 1);
    ctrl.handler.post(task);
  }

  @Override
  public void onSelectionChanged(SelectionItem item) {
    TrackHolder holder = (TrackHolder)item;
    TrackController ctrl = (TrackController)value;
    ctrl.listener.onSelectionChanged(ctrl);
  }

  /**
   * Right edge plus the decoration inset and the right margin; for example, right 200, inset 4 and
   * margin 8 give 212. The getClass call only requires value to be a non-null layout manager.
   */
  @Override
  public int getDecoratedRight(View view) {
    LayoutParams layoutParams = (LayoutParams)view.getLayoutParams();
    ((LayoutManager)value).getClass();
    return view.getRight() + layoutParams.decorInsets.right + layoutParams.rightMargin;
  }

  @Override
  public long getSpeed(long l1) {
    return 1L;
  }

  @Override
  public long getRate(long l1, long l2) {
    return 1L;
  }

  @Override
  public void onLoadCanceled(Loadable loadable, long l1, long l2, boolean b) {
    switch(type) {
      case 28:
        Chunk chunkInterface = (Chunk)loadable;
        break;
      default:
        DataChunk dataChunkInterface = (DataChunk)loadable;
        break;
    }
  }

  @Override
  public int getTrackCount() {
    return 1;
  }

  public void setOutputEnabled(int index, boolean enabled) {
    Gate gate = (Gate)value;
    if (enabled) {
      gate.add(index);
      return;
    }
    gate.getClass();
  }

  /**
   * value must be the AudioAttributes.Builder that the default branch of the int constructor
   * creates; the built attributes are wrapped in the API 21 implementation.
   */
  public AudioAttributesImpl buildAudioAttributes() {
    return new AudioAttributesImplApi21(((AudioAttributes.Builder)value).build());
  }

  public ResultValue buildResult(ResultSource backBufferSource) {
    backBufferSource.delegate.getClass();
    return ResultValue.DEFAULT;
  }
  
  /**
   * True for "1", or for "true" in any letter case through Boolean.parseBoolean; a missing key
   * gives null, which parseBoolean turns into false.
   */
  public boolean getBooleanParam(String key) {
    String stringParam = getStringParam(key);
    return "1".equals(stringParam) || Boolean.parseBoolean(stringParam);
  }

  /**
   * For example, when "gcm.n.title" is absent, "gcm.notification.title" is read if the bundle has
   * it; otherwise the original key is kept and Bundle.getString returns null.
   */
  public String getStringParam(String key) {
    Bundle bundle = (Bundle)value;
    // Fall back to the long "gcm.notification." form of a "gcm.n." key.
    if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
      String longKey;
      if (!key.startsWith("gcm.n.")) {
        longKey = key;
      } else {
        longKey = key.replace("gcm.n.", "gcm.notification.");
      }
      if (bundle.containsKey(longKey)) {
        key = longKey;
      }
    }
    return bundle.getString(key);
  }
  
  /**
   * A null or empty string gives null without a warning. A non-numeric string such as "abc" logs a
   * warning that names the key without its gcm.n. prefix and also gives null.
   */
  public Integer getIntegerParam(String key) {
    String stringParam = getStringParam(key);
    if (TextUtils.isEmpty(stringParam)) {
      return null;
    }
    try {
      return Integer.parseInt(stringParam);
    } catch (NumberFormatException unused) {
      String stripGcmNotificationPrefix = stripGcmNotificationPrefix(key);
      StringBuilder sb = new StringBuilder(stringParam.length() + stripGcmNotificationPrefix.length() + 50);
      sb.append("Couldn't parse value of ");
      sb.append(stripGcmNotificationPrefix);
      sb.append("(");
      sb.append(stringParam);
      sb.append(") into an int");
      Log.w("NotificationParams", sb.toString());
      return null;
    }
  }

  /**
   * An absent or empty value and malformed JSON both give null, but only malformed JSON logs a
   * warning.
   */
  public JSONArray getJsonArrayParam(String key) {
    String stringParam = getStringParam(key);
    if (TextUtils.isEmpty(stringParam)) {
      return null;
    }
    try {
      return new JSONArray(stringParam);
    } catch (JSONException unused) {
      String stripGcmNotificationPrefix = stripGcmNotificationPrefix(key);
      StringBuilder sb = new StringBuilder(stripGcmNotificationPrefix.length() + 27 + stringParam.length() + 34);
      sb.append("Malformed JSON for key ");
      sb.append(stripGcmNotificationPrefix);
      sb.append(": ");
      sb.append(stringParam);
      sb.append(", falling back to default");
      Log.w("NotificationParams", sb.toString());
      return null;
    }
  }

  /**
   * Expects exactly three entries: a colour string for Color.parseColor, then two ints read with
   * optInt, which gives 0 for non-numbers. Example: ["#FF0000", 100, 200] gives {Color.RED, 100,
   * 200}; a two-entry array or an unknown colour name is logged and gives null.
   */
  public int[] getLightSettings() {
    JSONArray jsonArrayParam = getJsonArrayParam("gcm.n.light_settings");
    if (jsonArrayParam == null) {
      return null;
    }
    int[] lightSettings = new int[3];
    try {
      if (jsonArrayParam.length() != 3) {
        throw new JSONException("lightSettings don't have all three fields");
      }
      lightSettings[0] = Color.parseColor(jsonArrayParam.optString(0));
      // A colour that parses to Color.BLACK is refused and goes to the IllegalArgumentException
      // handler.
      if (lightSettings[0] != Color.BLACK) {
        lightSettings[1] = jsonArrayParam.optInt(1);
        lightSettings[2] = jsonArrayParam.optInt(2);
        return lightSettings;
      }
      throw new IllegalArgumentException("Transparent color is invalid");
    } catch (JSONException e) {
      Log.w("NotificationParams", "LightSettings is invalid: " + jsonArrayParam + ". Skipping setting LightSettings");
    } catch (IllegalArgumentException e) {
      Log.w("NotificationParams", "LightSettings is invalid: " + jsonArrayParam + ". " + e.getMessage() + ". Skipping setting LightSettings");
    }
    return null;
  }

  /**
   * Reads key + "_loc_args" and converts each element with optString, so numbers become text; for
   * example, ["a", 3] gives {"a", "3"}.
   */
  public Object[] getLocalizedArgs(String key) {
    JSONArray jsonArrayParam = getJsonArrayParam(key.concat("_loc_args"));
    if (jsonArrayParam == null) {
      return null;
    }
    int length = jsonArrayParam.length();
    String[] args = new String[length];
    for (int i = 0; i < length; i++) {
      args[i] = jsonArrayParam.optString(i);
    }
    return args;
  }

  public String getLocalizedKey(String key) {
    return getStringParam(key.concat("_loc_key"));
  }

  /**
   * Follows the same rules as getIntegerParam but parses into a long from the fixed
   * gcm.n.event_time key, so a value above int range, such as 5000000000, is accepted.
   */
  public Long getEventTime() {
    String stringParam = getStringParam("gcm.n.event_time");
    if (TextUtils.isEmpty(stringParam)) {
      return null;
    }
    try {
      return Long.parseLong(stringParam);
    } catch (NumberFormatException unused) {
      String stripGcmNotificationPrefix = stripGcmNotificationPrefix("gcm.n.event_time");
      StringBuilder sb = new StringBuilder(stringParam.length() + stripGcmNotificationPrefix.length() + 50);
      sb.append("Couldn't parse value of ");
      sb.append(stripGcmNotificationPrefix);
      sb.append("(");
      sb.append(stringParam);
      sb.append(") into a long");
      Log.w("NotificationParams", sb.toString());
      return null;
    }
  }

  /**
   * Needs at least two entries, each read with optLong. Example: [0, 500, 200] gives {0, 500,
   * 200}, while [500] raises the JSONException that is caught, logged and turned into null.
   */
  public long[] getVibrateTimings() {
    JSONArray jsonArrayParam = getJsonArrayParam("gcm.n.vibrate_timings");
    if (jsonArrayParam == null) {
      return null;
    }
    try {
      if (jsonArrayParam.length() <= 1) {
        throw new JSONException("vibrateTimings have invalid length");
      }
      int length = jsonArrayParam.length();
      long[] timings = new long[length];
      for (int i = 0; i < length; i++) {
        timings[i] = jsonArrayParam.optLong(i);
      }
      return timings;
    } catch (JSONException | NumberFormatException unused) {
      Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + jsonArrayParam + ". Skipping setting vibrateTimings.");
      return null;
    }
  }

  /**
   * Resolution order: a literal value for key, then the string resource named by key + "_loc_key"
   * in package packageName, formatted with the "_loc_args" array when one exists. Returns null when
   * none of these applies.
   */
  public String getLocalizedString(Resources resources, String packageName, String key) {
    String stringParam = getStringParam(key);
    if (!TextUtils.isEmpty(stringParam)) {
      return stringParam;
    }
    String localizedKey = getLocalizedKey(key);
    if (!TextUtils.isEmpty(localizedKey)) {
      int identifier = resources.getIdentifier(localizedKey, "string", packageName);
      // Resources.getIdentifier returns 0 when packageName has no string resource of that name;
      // this case is logged and falls through to the final null.
      if (identifier == 0) {
        String stripGcmNotificationPrefix = stripGcmNotificationPrefix(key.concat("_loc_key"));
        StringBuilder sb = new StringBuilder(stripGcmNotificationPrefix.length() + 49 + key.length() + 35 + 1);
        sb.append(stripGcmNotificationPrefix);
        sb.append(" resource not found: ");
        sb.append(key);
        sb.append(" Default value will be used.");
        Log.w("NotificationParams", sb.toString());
      } else {
        Object[] localizedArgs = getLocalizedArgs(key);
        if (localizedArgs == null) {
          return resources.getString(identifier);
        }
        try {
          return resources.getString(identifier, localizedArgs);
        } catch (MissingFormatArgumentException e) {
          String stripGcmNotificationPrefix2 = stripGcmNotificationPrefix(key);
          String arrays = Arrays.toString(localizedArgs);
          StringBuilder sb2 = new StringBuilder(stripGcmNotificationPrefix2.length() + 58 + arrays.length() + 35);
          sb2.append("Missing format argument for ");
          sb2.append(stripGcmNotificationPrefix2);
          sb2.append(": ");
          sb2.append(arrays);
          sb2.append(" Default value will be used.");
          Log.w("NotificationParams", sb2.toString(), e);
        }
      }
    }
    return null;
  }

  /**
   * For a Node, close(false) is called on the root reached through its parent; after that, the
   * container's callback, when one is set, gets the same item and flag.
   */
  @Override
  public void onSelectedChanged(Token item, boolean selected) {
    if (item instanceof Node) {
      ((Node)item).parent.getRoot().close(false);
    }
    SelectionCallback callback = ((Container)value).callback;
    if (callback != null) {
      callback.onSelectedChanged(item, selected);
    }
  }

  @Override
  public long getCurrentPosition(long l1) {
    return 0L;
  }

  /**
   * Drops the six characters of "gcm.n." when they are present, so "gcm.n.title" becomes "title";
   * "gcm.notification." keys and all other keys come back unchanged.
   */
  public static String stripGcmNotificationPrefix(String key) {
    return key.startsWith("gcm.n.") ? key.substring(6) : key;
  }

  @Override
  public void queueSecureBuffer(int index, CryptoHolder crypto, long presentationTimeUs, int flags) {
    MediaCodec.CryptoInfo cryptoInfo = crypto.cryptoInfo;
    ((MediaCodec)value).queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
  }

  @Override
  public void setParameters(Bundle parameters) {
    ((MediaCodec)value).setParameters(parameters);
  }

  @Override
  public long getStartPosition(long l1, long l2) {
    return 0L;
  }

  /**
   * A fatal error while the loader is not yet on TCP is not recorded, and the loader retries over
   * TCP instead. Any other error, or a fatal one once TCP is in use, replaces playbackError.
   */
  public void setPendingError(PendingError pendingError) {
    boolean fatal = pendingError instanceof FatalError;
    MediaLoader ctrl = (MediaLoader)value;
    if (fatal && !ctrl.usingTcp) {
      MediaLoader.retryWithTcp(ctrl);
      return;
    }
    ctrl.playbackError = pendingError;
  }

  @Override
  public void queueInputBuffer(int index, int size, long presentationTimeUs, int flags) {
    ((MediaCodec)value).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
  }

  @Override
  public void flush() {
  }

  /**
   * Each call uses up one pending count, and only the call that brings it to zero or below builds
   * the result. Groups are joined in holder order in two passes: the first sizes the array and the
   * second copies. For example, holders with 2 and 3 groups give 5 items, the first two from the
   * first holder. The listener is told only after trackGroups is set.
   */
  public void buildTrackGroups() {
    TrackController ctrl = (TrackController)value;
    if (--ctrl.pendingCount > 0) {
      return;
    }
    int totalCount = 0;
    TrackHolder[] sources = ctrl.holders;
    for (TrackHolder source: sources) {
      source.assertPrepared();
      totalCount += source.trackGroups.length;
    }
    FormatItem[] fitems = new FormatItem[totalCount];
    int h=0;
    for (TrackHolder source: ctrl.holders) {
      source.assertPrepared();
      int count = source.trackGroups.length;
      for (int i = 0; i<count; i++) {
        source.assertPrepared();        
        fitems[h++] = source.trackGroups.get(i);
      }
    }
    ctrl.trackGroups = new TrackGroupArray(fitems);
    ctrl.listener.onTracksReady(ctrl);
  }

  @Override
  public long getSeekPosition(long timeUs, long maxSeekTimeUs) {
    return maxSeekTimeUs;
  }

  /**
   * Always stores a new IOException that carries message, with error chained as its cause when one
   * is given.
   */
  public void setErrorWithCause(String message, IOException error) {
    if (error == null) {
      error = new IOException(message);
    } else {
       error = new IOException(message, error);
    }
    ((MediaLoader)value).preparationError = error;
  }

  /**
   * Negative times map to 0 and every other time maps to -1; for example, -5 gives 0 and 0 gives
   * -1.
   */
  @Override
  public int getSeekTarget(long targetTimeUs) {
    return targetTimeUs < 0L ? 0 : (-1);
  }

  /**
   * Only keys that start with "google.c.a." and the key "from" stay in a copy of the held bundle.
   * Keys are read from the original and removed from the copy, so the key set being iterated is
   * never changed.
   */
  public Bundle filterBundle() {
    Bundle bundle = (Bundle)value;
    Bundle filtered = new Bundle(bundle);
    for (String key : bundle.keySet()) {
      if (!key.startsWith("google.c.a.") && !key.equals("from")) {
        filtered.remove(key);
      }
    }
    return filtered;
  }

  /**
   * USAGE_ASSISTANT is rewritten to USAGE_ASSISTANCE_NAVIGATION_GUIDANCE before it reaches the
   * builder. The API 26 subclass passes every usage through unchanged.
   */
  public TaggedWrapper setUsage(int usage) {
    int usage2 = usage;
    if (usage == AudioAttributes.USAGE_ASSISTANT) {
      usage2 = AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE;
    }
    ((AudioAttributes.Builder)value).setUsage(usage2);
    return this;
  }

  @Override
  public void onNewSeekMode(int mode) {
  }

  /**
   * Goes through setUsage, so in this class legacy calls also get the USAGE_ASSISTANT rewrite.
   */
  public TaggedWrapper setUsageLegacy(int usage) {
    return setUsage(usage);
  }

  @Override
  public SampleStream getMetadata(long minStreamPositionUs) {
    return (SampleStream)value;
  }

  /**
   * Type 27 expects value to be a String and wraps it in angle brackets, so "abc" gives "<abc>";
   * other types use Object.toString.
   */
  @Override
  public String toString() {
    switch (type) {
      case 27:
        return "<" + (String)value + ">";
      default:
        return super.toString();
    }
  }

  @Override
  public int getRemainingCount() {
    LayoutManager layout = (LayoutManager)value;
    return layout.width - layout.getEndPadding();
  }

  /**
   * A missing or non-image MIME type gives create(0,0,0,0). JPEG, WebP, BMP and PNG always give
   * create(4,0,0,0), HEIC and HEIF do so from API 26, and AVIF from API 34. Any other image type,
   * or a listed one on an older API, gives create(1,0,0,0).
   */
  public int getImageCodecCapability(Format format) {
    String mimeType = format.mimeType;
    if (mimeType == null || !MimeTypes.isImage(mimeType)) {
      return Capability.create(0,0,0,0);
    } else {
      int sdkInt = Util.SDK_INT;
      // 65535 is kept when the MIME type matches none of the cases, which leads to the final
      // create(1,0,0,0).
      char c = 65535;
      switch (mimeType) {
        case "image/avif":
          c = 0;
          break;
        case "image/heic":
          c = 1;
          break;
        case "image/heif":
          c = 2;
          break;
        case "image/jpeg":
          c = 3;
          break;
        case "image/webp":
          c = 4;
          break;
        case "image/bmp":
          c = 5;
          break;
        case "image/png":
          c = 6;
          break;
      }
      if (c != 0) {
        if (c == 1 || c == 2) {
          if (sdkInt >= Build.VERSION_CODES.O) {
            return Capability.create(4,0,0,0);
          }
        } else if (c == 3 || c == 4 || c == 5 || c == 6) {
          return Capability.create(4,0,0,0);
        }
      } else if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        return Capability.create(4,0,0,0);
      }
      return Capability.create(1,0,0,0);
    }
  }

  @Override
  public void cancelCallback(Token token, Payload payload) {
    TaskQueue queue = (TaskQueue)value;
    queue.handler.removeCallbacksAndMessages(token);
  }

  @Override
  public long getMaxPosition(long l1, long l2) {
    return 0L;
  }

  /**
   * Left edge minus the decoration inset and the left margin; for example, left 100, inset 4 and
   * margin 8 give 88.
   */
  @Override
  public int getDecoratedLeft(View view) {
    LayoutParams layoutParams = (LayoutParams)view.getLayoutParams();
    ((LayoutManager)value).getClass();
    return view.getLeft() - layoutParams.decorInsets.left - layoutParams.leftMargin;
  }

  @Override
  public long getPositionUs(int i) {
    Checks.checkArgument(i == 0);
    return 0L;
  }

  /**
   * Redraws the owner's view, resets the gate if it is active, then posts a MultiTaskRunnable
   * tagged 18 with the scan result, which runs later on the controller's handler.
   */
  @Override
  public void postOnChange(ScanResult scanResult) {
    ((CaptureController)value).owner.view.invalidate();
    Gate gate = ((CaptureController)value).gate;
    synchronized (gate) {
      if (gate.active) {
        gate.reset();
      }
    }
    Handler handler = ((CaptureController)value).handler;
    handler.post(new MultiTaskRunnable(this, 18, scanResult));
  }

  @Override
  public boolean onMenuItemSelected(Token node, MenuItem menuItem) {
    MenuCallback menuCallback = ((Toolbar)value).menuCallback;
    return false;
  }

  @Override
  public void onRelease() {
  }

  /**
   * The token of the container's open menu can never be selected. Any other token must be a Node
   * with a non-null item, or the cast or the getClass call throws; the answer then comes from the
   * container's callback, or is false when there is none.
   */
  @Override
  public boolean canSelect(Token token) {
    Container container = (Container)value;
    Token openMenu = container.menu;
    if (token == openMenu) {
      return false;
    }
    ((Node)token).item.getClass();
    SelectionCallback callback = container.callback;
    return callback != null ? callback.canSelect(token) : false;
  }

  /**
   * Only type 28 acts. With a non-zero buffered position, the first track whose loadable is this
   * chunk is cancelled and the client state is set to 1; with a zero position, the loader switches
   * to TCP unless it already uses it.
   */
  @Override
  public void onLoadCompleted(Loadable loadable, long l1, long l2) {
    switch (type) {
      case 28:
        Chunk chunk = (Chunk)loadable;
        MediaLoader ctrl = (MediaLoader)value;
        if (ctrl.getBufferedPositionUs() != 0L) {
          for (int i = 0; i<ctrl.loaderWrappers.size(); i++) {
            Track track = (Track)ctrl.loaderWrappers.get(i);
            if (track.loadInfo.loadable == chunk) {
              track.cancel();
              break;
            }
          }
          ctrl.client.state = 1;
        } else if (!ctrl.usingTcp) {
          MediaLoader.retryWithTcp(ctrl);
        }
        return;
      default:
        DataChunk dataChunkInterface = (DataChunk)loadable;
        break;
    }
  }

  @Override
  public long getCurrentPositionUs(long l1, long l2) {
    return -9223372036854775807L;
  }

  /**
   * For type 28, an error before preparation becomes the preparation error. After preparation, a
   * BindException cause is retried while bindRetryCount is below 3 before its increment, so counts
   * 0, 1 and 2 retry and the fourth such error does not; other causes are stored as a playback
   * error with the track URI.
   */
  @Override
  public LoadErrorAction onLoadError(Loadable loadable, long l1, long l2, IOException iOException, int errorCount) {
    switch (type) {
      case 28:
        Chunk chunk = (Chunk)loadable;
        MediaLoader ctrl = (MediaLoader)value;
        if (!ctrl.prepared) {
          ctrl.preparationError = iOException;
        } else {
          Throwable cause = iOException.getCause();
          if (cause instanceof BindException) {
            if (ctrl.bindRetryCount++ < 3) {
              return LoadErrorActions.RETRY;
            }
          } else {
            ctrl.playbackError = new PendingError(chunk.track.uri.toString(), iOException);
          }
        }
        return LoadErrorActions.DONT_RETRY;
      default:
        DataChunk dataChunkInterface = (DataChunk)loadable;
        break;
    }
    Source chunkSource = (Source)value;
    if (!chunkSource.canceled) {
      Listener listener = chunkSource.listener;
    }
    return LoadErrorActions.DONT_RETRY;
  }

  @Override
  public void shutdown() {
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

  @Override
  public void start() {
  }

  /**
   * Unless the overflow menu is showing, each menu provider's owner prepares its menu, and every
   * provider must be a FragmentMenuProvider. The toolbar's menu callback, when set, is then told
   * that the panel opened.
   */
  @Override
  public void onPanelOpened(Token node) {
    Toolbar t = (Toolbar)value;
    var container = t.menuView.presenter;
    if (container == null || !container.isOverflowShowing()) {
      for (MenuItemProvider listener: t.menuHost.providers) {
        ((FragmentMenuProvider)listener).owner.prepareMenu();
      }
    }
    MenuCallback menuCallback = t.menuCallback;
    if (menuCallback != null) {
      menuCallback.onPanelOpened(node);
    }
  }

  /**
   * Negative positions give an empty list; any other position returns the held list itself.
   */
  @Override
  public List getEntries(long positionUs) {
    if (positionUs < 0) {
      return Collections.emptyList();
    } else {
      return (List)value;
    }
  }

  /**
   * Counts groups of chunkSize as items are added one at a time, and count resets after each full
   * group. For example, 5 items with chunkSize 2 fill a group at the second and fourth items,
   * which gives 2, and the last item stays in count as 1. With chunkSize 0, each item counts as a
   * group and the final check adds one more.
   */
  public static int countChunks(int itemCount, int chunkSize) {
    int count = 0;
    int chunkCount = 0;
    for (int i=0; i<itemCount; i++) {
      count++;
      if (count == chunkSize) {
        chunkCount++;
        count = 0;
      } else if (count > chunkSize) {
        chunkCount++;
        count = 1;
      }
    }
    if (count+1 > chunkSize) {
      chunkCount++;
    }
    return chunkCount;
  }

  public TaggedWrapper(Object value, int type) {
    this.type = type;
    this.value = value;
  }

  /**
   * Types 20, 21, 2, 15 and 23 get a new Pool, an access-ordered LinkedHashMap, a Gate, a plain
   * Object and a SparseIntArray. Type 9 leaves value null, and every other type, including the 0
   * that AudioFocusRequestCompat uses, gets an AudioAttributes.Builder.
   */
  public TaggedWrapper(int type) {
    this.type = type;
    switch (type) {
      case 20:
        value = new Pool(22);
        break;
      case 21:
      value = new LinkedHashMap(0, 0.75f, true);
      break;
      case 9:
      break;
      case 2:
      value=new Gate(4);
      break;
      case 15:
      value = new Object();
      break;
      case 23:
        value = new SparseIntArray();
        break;
      default:
        value = new AudioAttributes.Builder();
        break;
    }
  }
	
  /**
   * Type 25 holds a copy of the bundle, so later changes to the caller's bundle do not reach the
   * notification getters; a null bundle throws NullPointerException with the message "data".
   */
  public TaggedWrapper(Bundle bundle) {
    type = 25;
    if (bundle == null) {
      throw new NullPointerException("data");
    }
    value = new Bundle(bundle);
  }
  
  public TaggedWrapper(UUID uuid, int i, byte[] bArr) {
    type = 1;
    value = uuid;
  }

	public static SessionResult fromMediaSession(android.support.v4.media.session.MediaSessionCompat mediaSession) {
		new Counter(14);
		mediaSession.getClass();
    new HashMap();
    throw null;
	}
  
  /**
   * Without the internet capability the only entry is "none". Several transports can be listed together.
   */
  public static ArrayList getTransportNames(NetworkCapabilities networkCapabilities) {
    // Transports are checked in a fixed order, so Wi-Fi under a VPN gives ["wifi", "vpn"]; Wi-Fi
    // Aware also counts as "wifi".
    ArrayList arrayList = new ArrayList();
    if (networkCapabilities == null || !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
      arrayList.add("none");
      return arrayList;
    }
    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
      arrayList.add("wifi");
    }
    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
      arrayList.add("ethernet");
    }
    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
      arrayList.add("vpn");
    }
    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
      arrayList.add("mobile");
    }
    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
      arrayList.add("bluetooth");
    }
    // The internet capability is known to be present here, so an unmatched transport is reported as "other".
    if (arrayList.isEmpty() && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
      arrayList.add("other");
    }
    if (arrayList.isEmpty()) {
      arrayList.add("none");
    }
    return arrayList;
  }
  
  /**
   * True only when the value under "gcm.n.e", or under "gcm.notification.e" built by the concat
   * and replace, is exactly "1"; unlike getBooleanParam, "true" does not count.
   */
  public static boolean hasNotificationFlag(Bundle bundle) {
    return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n".concat(".e").replace("gcm.n.", "gcm.notification.")));
  }
}
