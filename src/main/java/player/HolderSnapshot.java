/*
 * Holds one timeline snapshot; PlayerCore keeps a list of these.
 */
package player;

import common.MediaTimeline;

public final class HolderSnapshot {
    public MediaTimeline timeline;
}
