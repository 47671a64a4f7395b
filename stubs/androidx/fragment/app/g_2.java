// Stand-in for androidx.fragment's g_2: an effect's operation.
package androidx.fragment.app;

public final class g_2 {
}
