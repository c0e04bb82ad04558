/*
 * Sends channel log messages to two sinks: the java.util.logging logger that ChannelTracer holds
 * statically, and the tracer's event collection while that collection is non-null. The varargs log
 * formats its message only when one of the sinks will use it, then hands off to the two-argument
 * log, which checks each sink separately. Event recording reads the tracer's events and appends to
 * them while holding the tracer's lock, so setting the collection to null turns tracing off.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.logging.Level;

public final class ChannelzLogger extends ChannelLogger {
    public final ChannelTracer tracer;
    public final TimeProvider time;

    public ChannelzLogger(ChannelTracer channelTracer, TimeProvider clock) {
        this.tracer = Preconditions.checkNotNull(channelTracer, "tracer");
        this.time = Preconditions.checkNotNull(clock, "time");
    }

    /**
     * Severities map one step finer than their names: ERROR and WARNING both log at FINE, INFO at
     * FINER, and DEBUG or any other level at FINEST.
     */
    public static Level toJavaLevel(ChannelLogger.ChannelLogLevel aVar) {
        switch (aVar) {
            case ERROR:
            case WARNING:
                return Level.FINE;
            case INFO:
                return Level.FINER;
            default:
                return Level.FINEST;
        }
    }

    @Override
    public void log(ChannelLogger.ChannelLogLevel aVar, String str) {
        ChannelTracer channelTracer = this.tracer;
        ChannelLogId logId = channelTracer.logId;
        Level javaLevel = toJavaLevel(aVar);
        if (ChannelTracer.logger.isLoggable(javaLevel)) {
            ChannelTracer.log(logId, javaLevel, str);
        }
        if (isTracingEnabled(aVar)) {
            if (aVar == ChannelLogger.ChannelLogLevel.DEBUG) {
                return;
            }
            ChannelTracer channelTracer2 = this.tracer;
            TraceEvent.EventSeverity severity;
            switch (aVar) {
                case ERROR:
                    severity = TraceEvent.EventSeverity.CT_ERROR;
                    break;
                case WARNING:
                    severity = TraceEvent.EventSeverity.CT_WARNING;
                    break;
                // Only INFO can reach this default, because DEBUG returned above.
                default:
                    severity = TraceEvent.EventSeverity.CT_INFO;
                    break;
            }
            Long timestampNanos = this.time.currentTimeNanos();
            Preconditions.checkNotNull(str, "description");
            Preconditions.checkNotNull(severity, "severity");
            Preconditions.checkNotNull(timestampNanos, "timestampNanos");
            Preconditions.checkState(true, "at least one of channelRef and subchannelRef must be null");
            TraceEvent event = new TraceEvent(str, severity, timestampNanos, null, null, null);
            synchronized (channelTracer2.lock) {
                Collection<TraceEvent> collection = channelTracer2.events;
                // The collection is read again under the lock because it may have become null
                // after isTracingEnabled released the lock; in that case the event is dropped.
                if (collection != null) {
                    collection.add(event);
                }
            }
        }
    }

    @Override
    public void log(ChannelLogger.ChannelLogLevel aVar, String str, Object... objArr) {
        Level javaLevel = toJavaLevel(aVar);
        if (isTracingEnabled(aVar) || ChannelTracer.logger.isLoggable(javaLevel)) {
            str = MessageFormat.format(str, objArr);
        } else {
            // With the tracer and logger state unchanged, a null message makes log skip both
            // sinks, so it never reaches the description check.
            str = null;
        }
        log(aVar, str);
    }

    // Events are recorded only for non-debug levels while the tracer keeps an event collection
    public final boolean isTracingEnabled(ChannelLogger.ChannelLogLevel aVar) {
        if (aVar != ChannelLogger.ChannelLogLevel.DEBUG) {
            ChannelTracer channelTracer = this.tracer;
            synchronized (channelTracer.lock) {
                if (channelTracer.events != null) {
                    return true;
                }
            }
        }
        return false;
    }
}
