package menu;

public interface TaskCallback {
    void scheduleCallback(Token n, Payload payload);

    void cancelCallback(Token n, Payload payload);
}
