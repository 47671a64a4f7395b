// Stand-in for androidx.fragment's menu provider: one whose owner prepares its menu.
package androidx.fragment.app;

import menuhost.MenuItemProvider;

public final class FragmentMenuProvider implements MenuItemProvider {
    public final Owner owner = new Owner();

    public static final class Owner {
        public int prepared;

        /** Prepares the owner's menu; counts each time. */
        public void prepareMenu() {
            prepared++;
        }
    }
}
