// Stand-in for androidx.fragment's I_2: a menu provider whose owner prepares its menu.
package androidx.fragment.app;

import menuhost.MenuItemProvider;

public final class I_2 implements MenuItemProvider {
    public final Owner a = new Owner();

    public static final class Owner {
        public int prepared;

        /** Prepares the owner's menu; counts each time. */
        public void t() {
            prepared++;
        }
    }
}
