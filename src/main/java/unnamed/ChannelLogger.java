package unnamed;

/**
 * A channel's logger: log(level, message) logs a message, log(level, pattern, args) a formatted
 * one.
 */
public abstract class ChannelLogger {
    public abstract void log(ChannelLogLevel level, String message);

    public abstract void log(ChannelLogLevel level, String messageFormat, Object... args);

    /** Log levels, from least to most severe. */
    public enum ChannelLogLevel {
        DEBUG, INFO, WARNING, ERROR
    }
}
