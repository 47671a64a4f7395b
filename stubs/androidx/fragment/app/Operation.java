// Stand-in for androidx.fragment's Operation: an effect's operation.
package androidx.fragment.app;

public final class Operation {
}
