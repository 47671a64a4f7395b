// Stand-in for androidx.fragment's TransitionEffect: a transition effect holding its operation.
package androidx.fragment.app;

public final class TransitionEffect {
    public Operation operation;
}
