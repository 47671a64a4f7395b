/*
 * Robolectric tests of MultiTaskRunnable kinds that reach app components, each driven through the
 * run helper with an object, a kind and an argument. The kinds cover deleting an app into a
 * TaskSource, deferred providers and sets, back dispatchers, callables completing a ResultFuture,
 * int callbacks, result relays, request state changes, request tracking, item activation and list
 * loading. Two tests exercise PolicyThreadFactory and SerialRunner directly instead.
 */
package app.tasks;

import static org.junit.Assert.*;

import activity.BackDispatcher;
import android.os.Process;
import android.os.StrictMode;
import androidx.fragment.app.FragmentActivity;
import app.AppInstance;
import audio.TaggedWrapper;
import components.DeferredProvider;
import components.DeferredSet;
import concurrent.PolicyThreadFactory;
import concurrent.ResultFuture;
import entries.Entry;
import executor.SerialRunner;
import inject.ValueProvider;
import items.ItemAdapter;
import items.ItemRef;
import items.ItemView;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import loaders.ListLoader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import requests.Request;
import requests.RequestState;
import requests.RequestTarget;
import results.ResultRelay;
import support.Holder;
import tasks.TaskSource;
import tracking.RequestTracker;

@RunWith(RobolectricTestRunner.class)
public class TaskKindsTest {
    /**
     * Runs the task on the calling thread, so its effects can be checked right after the call.
     */
    private static void run(Object first, int kind, Object second) {
        new MultiTaskRunnable(first, kind, second).run();
    }

    @Test
    public void deleteAppCompletesWithNullThenUnknownNameFails() {
        AppInstance.initialize("app");
        TaskSource done = new TaskSource();
        // Kind 5 deletes the named app and completes the source with a null result and no
        // exception.
        run("app", 5, done);
        assertTrue(done.complete);
        assertNull(done.result);
        assertNull(done.exception);
        TaskSource failed = new TaskSource();
        // The app is gone by now, so the same name yields an IllegalStateException on the source.
        run("app", 5, failed);
        assertTrue(failed.exception instanceof IllegalStateException);
    }

    @Test
    public void deferredProviderTakesItsValueOnce() {
        List<ValueProvider> handled = new ArrayList<>();
        DeferredProvider provider = new DeferredProvider(handled::add);
        ValueProvider value = () -> "v";
        // Kind 9 passes the value to the handler, keeps it as the delegate and drops the handler,
        // so a second delivery throws IllegalStateException.
        run(provider, 9, value);
        assertEquals(List.of(value), handled);
        assertSame(value, provider.delegate);
        assertNull(provider.handler);
        assertThrows(IllegalStateException.class, () -> run(provider, 9, value));
    }

    @Test
    public void providerWaitsUntilSetIsResolved() {
        DeferredSet set = new DeferredSet();
        // Before resolve, kind 10 leaves values null, yet this provider still appears in values
        // once the set is resolved.
        run(set, 10, (ValueProvider) () -> "a");
        assertNull(set.values);
        set.resolve();
        run(set, 10, (ValueProvider) () -> "b");
        assertEquals(Set.of("a", "b"), set.values);
    }

    @Test
    public void backDispatcherGetsActivityDispatcher() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BackDispatcher dispatcher = new BackDispatcher();
        // Kind 11 hands the activity's OnBackInvokedDispatcher to the BackDispatcher.
        run(activity, 11, dispatcher);
        assertSame(activity.getOnBackInvokedDispatcher(), dispatcher.invokedDispatcher);
    }

    @Test
    public void factoryThreadRunsWithPriorityAndPolicy() throws Exception {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().penaltyLog().build();
        Object[] seen = new Object[2];
        // The body records the priority and StrictMode policy it runs under, which must match the
        // ones given to the factory.
        Thread thread = new PolicyThreadFactory(Process.THREAD_PRIORITY_BACKGROUND, policy).newThread(() -> {
            seen[0] = Process.getThreadPriority(Process.myTid());
            seen[1] = StrictMode.getThreadPolicy().toString();
        });
        thread.start();
        // Joining makes the body's writes to seen visible to the assertions.
        thread.join();
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, seen[0]);
        assertEquals(policy.toString(), seen[1]);
    }

    /**
     * Kind 13 runs the callable and completes the ResultFuture held in the holder.
     */
    private static ResultFuture call(java.util.concurrent.Callable<Object> callable) {
        Holder holder = new Holder();
        holder.value = new ResultFuture();
        run(callable, 13, holder);
        return (ResultFuture) holder.value;
    }

    @Test
    public void callableCompletesOrFailsFuture() throws Exception {
        assertEquals("v", call(() -> "v").get());
        assertNull(call(() -> null).get());
        Exception error = new Exception("boom");
        // An exception thrown by the callable surfaces from get as the cause of an
        // ExecutionException.
        ExecutionException thrown = assertThrows(ExecutionException.class, () -> call(() -> { throw error; }).get());
        assertSame(error, thrown.getCause());
    }

    @Test
    public void intSourceReachesCallback() {
        int[] got = new int[1];
        // Kind 15 reads the source's int and passes it to the callback: 7 here.
        run((util.IntSource) () -> 7, 15, (callback.IntCallback) value -> got[0] = value);
        assertEquals(7, got[0]);
    }

    @Test
    public void relayResultReceivesValueAndNullRelayIsNamed() {
        List<Object> got = new ArrayList<>();
        ResultRelay relay = new ResultRelay(got::add);
        // Kinds 16 and 21 both pass the value to the relay's consumer, in call order.
        run(relay, 16, "a");
        run(relay, 21, "b");
        assertEquals(Arrays.asList("a", "b"), got);
        // A null relay under kind 21 fails with a NullPointerException whose message names this$0.
        NullPointerException error = assertThrows(NullPointerException.class, () -> run(null, 21, "c"));
        assertTrue(error.getMessage().contains("this$0"));
    }

    @Test
    public void serialRunnerRunsEachAfterThePreviousEnded() {
        ArrayDeque<Runnable> handed = new ArrayDeque<>();
        List<String> ran = new ArrayList<>();
        SerialRunner runner = new SerialRunner(handed::add);
        // Only the first task is handed to the executor at once; the second waits.
        runner.execute(() -> { ran.add("1"); throw new RuntimeException(); });
        runner.execute(() -> ran.add("2"));
        assertEquals(1, handed.size());
        // Even when the first task throws, its end hands on the second, and after that nothing
        // more is queued.
        assertThrows(RuntimeException.class, () -> handed.poll().run());
        assertEquals(1, handed.size());
        handed.poll().run();
        assertEquals(Arrays.asList("1", "2"), ran);
        assertTrue(handed.isEmpty());
    }

    @Test
    public void stateIsAppliedThenTakenThenNotified() {
        Request request = new Request();
        List<Object> seen = new ArrayList<>();
        // Both callbacks record request.state; one sees null and a later one sees the new state.
        RequestState state = new RequestState(1, null, () -> seen.add(request.state));
        request.onStateChanged = () -> seen.add(request.state);
        run(request, 26, state);
        assertEquals(Arrays.asList(null, state), seen);
    }

    /**
     * Builds a request whose target reports the given active flag, and registers it in byId and
     * pending under its id.
     */
    private static Request request(RequestTracker tracker, int id, boolean active) {
        Holder holder = new Holder();
        holder.value = (RequestTarget) () -> active;
        Request request = new Request();
        request.state = new RequestState(id, holder, null);
        tracker.byId.put(id, request);
        tracker.pending.add(request);
        return request;
    }

    @Test
    public void pendingRequestBecomesActiveAndIsDispatched() {
        List<Request> dispatched = new ArrayList<>();
        RequestTracker tracker = new RequestTracker(dispatched::add);
        // Kind 27 moves each pending request into active, whether its target is active or not.
        Request before = request(tracker, 1, true);
        run(tracker, 27, before);
        Request inactive = request(tracker, 2, false);
        run(tracker, 27, inactive);
        assertTrue(tracker.pending.isEmpty());
        assertEquals(Set.of(before, inactive), tracker.active);
        // The second run dispatches the inactive request and then dispatches the active one again.
        assertEquals(Arrays.asList(before, inactive, before), dispatched);
        Request missing = request(tracker, 3, false);
        // Without a holder in its state, this request leaves only id 1 in byId, so ids 2 and 3 are
        // both removed.
        missing.state = new RequestState(3, null, null);
        run(tracker, 27, missing);
        assertEquals(Set.of(1), tracker.byId.keySet());
    }

    @Test
    public void ownerEntryAtRefIndexBecomesActive() {
        ItemAdapter adapter = new ItemAdapter();
        Entry first = new Entry();
        Entry second = new Entry();
        adapter.owner.entries.addAll(Arrays.asList(first, second));
        // Kind 28 activates the entry at the reference's index 1 and leaves entry 0 inactive.
        run(new ItemView(new TaggedWrapper(adapter, 0)), 28, new ItemRef(1));
        assertFalse(first.active);
        assertTrue(second.active);
    }

    @Test
    public void listReachesLoaderSink() {
        List<Object> got = new ArrayList<>();
        ArrayList<Object> list = new ArrayList<>();
        // Kind 99 passes the list itself to the loader's sink, not a copy.
        run(new ListLoader(got::add), 99, list);
        assertSame(list, got.get(0));
    }
}
