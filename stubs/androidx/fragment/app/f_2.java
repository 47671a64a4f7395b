// Stand-in for androidx.fragment's f_2: a transition effect holding its operation (b).
package androidx.fragment.app;

public final class f_2 {
    public g_2 b;
}
