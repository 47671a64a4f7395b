/*
 * Contract for positions, speed and rate used in seeking; getSeekPosition takes a target time and
 * a maximum seek time in microseconds.
 */
package seek;

public interface SeekStrategy {
    long getBufferedPosition();

    long getSpeed(long l1);

    long getRate(long l1, long l2);

    long getCurrentPosition(long l1);

    long getStartPosition(long l1, long l2);

    long getMaxPosition(long l1, long l2);

    long getCurrentPositionUs(long l1, long l2);

    long getSeekPosition(long timeUs, long maxSeekTimeUs);

    boolean isEnabled();
}
