package unnamed;

/** A source of the current time; currentTimeNanos() gives it in nanoseconds. */
public interface TimeProvider {
    long currentTimeNanos();
}
