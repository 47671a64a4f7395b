/*
 * Mutable record of pending acks, discontinuity details and the new state.
 */
package player;

public final class PlaybackInfoUpdate {
    public int operationAcks, discontinuityReason;
    public boolean positionDiscontinuity;
    public PlaybackState playbackState;
}
