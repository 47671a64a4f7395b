// Stand-in for androidx.appcompat's Toolbar: its menu callback, menu view and menu providers.
package androidx.appcompat.widget;

import actionbar.MenuCallback;
import java.util.concurrent.CopyOnWriteArrayList;
import menuhost.MenuItemProvider;
import widget.Container;

/**
 * Unlike AndroidX's Toolbar, a ViewGroup built with a Context, this is a plain object.
 */
public final class Toolbar {
    public MenuCallback menuCallback;
    public final MenuView menuView = new MenuView();
    public final MenuHost menuHost = new MenuHost();

    public static final class MenuView {
        public Container presenter;
    }

    public static final class MenuHost {
        public final CopyOnWriteArrayList<MenuItemProvider> providers = new CopyOnWriteArrayList<>();
    }
}
