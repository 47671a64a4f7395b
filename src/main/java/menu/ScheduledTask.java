/*
 * Runnable that closes the token of its next entry when run, unless next is null; it stores only
 * that entry from its constructor arguments.
 */
package menu;

import audio.TaggedWrapper;

public final class ScheduledTask implements Runnable {
    public Entry next;

    public ScheduledTask(TaggedWrapper wrapper, Entry next, Payload payload, Token token, int kind) {
        this.next = next;
    }

    @Override
    public void run() {
        if (next != null) {
            next.token.close(false);
        }
    }
}
