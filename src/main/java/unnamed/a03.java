package unnamed;

/** A source of the current time; a() gives it in nanoseconds. */
public interface a03 {
    long a();
}
