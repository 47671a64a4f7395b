package player;

public final class PlayerMessage {
    /** Where a message goes; handed in by the caller. */
    public interface Target {
        void handleMessage(int type, Object payload) throws PlayerException;
    }

    public Target target;
    public int type;
    public Object payload;
    public boolean processed, delivered;

    public synchronized void markAsProcessed(boolean delivered) {
        this.delivered |= delivered;
        processed = true;
    }
}
