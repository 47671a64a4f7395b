/*
 * Callback to schedule or cancel work for a token and payload.
 */
package menu;

public interface TaskCallback {
    void scheduleCallback(Token token, Payload payload);

    void cancelCallback(Token token, Payload payload);
}
