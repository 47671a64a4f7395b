/*
 * Sends an event id and payload to each listener in insertion order, on the caller's thread. A
 * listener that throws stops delivery to the rest.
 */
package player;

import java.util.ArrayList;
import java.util.List;

public final class ListenerSet {
    public interface Listener {
        void onEvent(int eventId, Object event);
    }

    public final List<Listener> list = new ArrayList<>();

    public void sendEvent(int eventId, Object event) {
        for (Listener listener : list) {
            listener.onEvent(eventId, event);
        }
    }
}
