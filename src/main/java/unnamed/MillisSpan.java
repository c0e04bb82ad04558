package unnamed;

/**
 * A span of time given in milliseconds (Joda-Time's ReadableDuration).
 */
public interface MillisSpan {
    long getMillis();
}
