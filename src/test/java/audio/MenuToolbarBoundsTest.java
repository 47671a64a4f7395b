/*
 * Robolectric tests that drive TaggedWrapper around four different wrapped objects and check what
 * each wrapping is expected to do: a task queue whose posts close the next entry's menu after a
 * delay, a container that forwards selection to its callback, a toolbar whose panel opening
 * prepares menu providers, and a layout manager that reports child bounds with margins and insets.
 * Timed steps move the paused main looper's clock through idle rather than sleeping, so each delay
 * is checked to the millisecond.
 */
package audio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentMenuProvider;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import menu.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import recycler.LayoutManager;
import recycler.LayoutParams;
import widget.Container;

@RunWith(RobolectricTestRunner.class)
public class MenuToolbarBoundsTest {
    /**
     * Advances the main looper's virtual clock by ms and runs every task that falls due on the
     * way, so a post delayed 200 ms runs on the call that crosses that mark.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void hoverClosesNextEntryMenuAfter200ms() {
        TaskQueue q = new TaskQueue(new Handler(Looper.getMainLooper()));
        Token a = new Token(), b = new Token();
        q.entries.add(new Entry(a));
        q.entries.add(new Entry(b));
        TaggedWrapper w = new TaggedWrapper(q, 0);
        Payload p = new Payload();
        // A post for entry a is expected to close the following entry b, not a itself, after
        // exactly 200 ms: still open at 199, closed at 200.
        w.scheduleCallback(a, p);
        idle(199);
        assertFalse(b.closed);
        idle(1);
        assertTrue(b.closed);
        // Reset so that the three checks below can catch any later stray close.
        b.closed = false;
        // The last entry's post closes nothing.
        w.scheduleCallback(b, p);
        idle(200);
        // An unknown token still drops the earlier post.
        w.scheduleCallback(a, p);
        // The second post is expected to replace a's pending one, so b stays open after 200 ms.
        w.scheduleCallback(new Token(), p);
        idle(200);
        w.scheduleCallback(a, p);
        // Cancelling before the delay ends is expected to drop the pending post.
        w.cancelCallback(a, p);
        idle(200);
        assertFalse(a.closed || b.closed);
    }

    @Test
    public void selectingNodeClosesRootThenTellsCallback() {
        Container c = new Container();
        TaggedWrapper w = new TaggedWrapper(c, 0);
        Token root = new Token();
        Node n = new Node(new Node(root, 0), 1);
        // No callback is set yet, so nothing can be selected.
        assertFalse(w.canSelect(n));
        List<Object> heard = new ArrayList<>();
        c.callback = new SelectionCallback() {
            public void onSelectedChanged(Token t, boolean z) {
                // Records root's closed flag as it stands when the callback runs, which proves the
                // root was closed before the callback was told.
                heard.add(root.closed);
                heard.add(t);
            }

            public boolean canSelect(Token t) {
                return t == n;
            }
        };
        w.onSelectedChanged(n, true);
        assertEquals(Arrays.asList(true, n), heard);
        // With a callback present, canSelect is answered by the callback's own test.
        assertTrue(w.canSelect(n));
        assertFalse(w.canSelect(new Node(root, 2)));
        c.menu = n;
        // Once the container's menu is n itself, n can no longer be selected, even though the
        // callback would accept it.
        assertFalse(w.canSelect(n));
    }

    @Test
    public void panelOpenedPreparesProvidersUnlessOverflowShows() {
        Toolbar t = new Toolbar();
        FragmentMenuProvider p1 = new FragmentMenuProvider(), p2 = new FragmentMenuProvider();
        t.menuHost.providers.addAll(Arrays.asList(p1, p2));
        TaggedWrapper w = new TaggedWrapper(t, 0);
        Token m = new Token();
        // Runs with no presenter and no callback set; it still counts as one of the two
        // preparations asserted below.
        w.onPanelOpened(m);
        Container c = new Container();
        t.menuView.presenter = c;
        List<Token> told = new ArrayList<>();
        t.menuCallback = told::add;
        w.onPanelOpened(m);
        c.overflowShowing = true;
        // With the overflow showing, the callback is still told but the providers are not prepared
        // again. That is why each provider's count is 2 (from the calls before this one) and told
        // holds m twice (from this call and the one before).
        w.onPanelOpened(m);
        assertEquals(2, p1.owner.prepared);
        assertEquals(2, p2.owner.prepared);
        assertEquals(Arrays.asList(m, m), told);
        assertFalse(w.onMenuItemSelected(m, null));
    }

    @Test
    public void childBoundsIncludeMarginsAndInsets() {
        FrameLayout g = new FrameLayout(RuntimeEnvironment.getApplication());
        g.setPadding(3, 0, 5, 0);
        View v = new View(g.getContext());
        g.addView(v);
        LayoutParams lp = new LayoutParams(20, 10);
        lp.setMargins(1, 0, 2, 0);
        lp.decorInsets.set(4, 0, 6, 0);
        v.setLayoutParams(lp);
        v.layout(20, 0, 40, 10);
        LayoutManager m = new LayoutManager(g);
        m.width = 100;
        TaggedWrapper w = new TaggedWrapper(m, 0);
        assertSame(v, w.getChildAt(0));
        assertEquals(3, w.getChildCount());
        assertEquals(95, w.getRemainingCount());
        // Decorated left is layout left minus left inset and left margin: 20 - 4 - 1 = 15.
        assertEquals(15, w.getDecoratedLeft(v));
        // Decorated right is layout right plus right inset and right margin: 40 + 6 + 2 = 48.
        assertEquals(48, w.getDecoratedRight(v));
    }
}
