/*
 * Request holding its current state and a runnable for state changes.
 */
package requests;

public final class Request {
    public RequestState state;
    public Runnable onStateChanged;
}
