package menu;

public interface SelectionCallback {
    void onSelectedChanged(Token item, boolean z);

    boolean canSelect(Token n);
}
