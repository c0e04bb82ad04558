package unnamed;

/** A channel's logger: a(level, message) logs a message, b(level, pattern, args) a formatted one. */
public abstract class wl {
    public abstract void a(a level, String message);

    public abstract void b(a level, String messageFormat, Object... args);

    /** Log levels, from least to most severe. */
    public enum a {
        DEBUG, INFO, WARNING, ERROR
    }
}
