/*
 * Holds one trace entry as six final fields that the constructor assigns without checks, so any of
 * them, including both refs and the untyped details, may be null.
 */
package unnamed;

/** One entry of a channel's trace: what happened, how severe it was and when (nanoseconds). */
public final class TraceEvent {
    public final String description;
    public final EventSeverity severity;
    public final long timestampNanos;
    public final Object channelRef;
    public final Object subchannelRef;
    public final Object details;

    public TraceEvent(String description, EventSeverity severity, long timestampNanos,
                      Object channelRef, Object subchannelRef, Object details) {
        this.description = description;
        this.severity = severity;
        this.timestampNanos = timestampNanos;
        this.channelRef = channelRef;
        this.subchannelRef = subchannelRef;
        this.details = details;
    }

    /**
     * Three severity levels, listed from least to most severe.
     */
    public enum EventSeverity {
        CT_INFO, CT_WARNING, CT_ERROR
    }
}
