/*
 * Keeps a bounded, lock-guarded history of trace events for one channel and mirrors each event to
 * a java.util.logging Logger, prefixed with the channel's log id. The constructor records a
 * creation event straight away, so when history is enabled eventsLogged is 1 once construction
 * finishes. With maxEvents of zero or less no history is kept, and events only go to the log.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public final class ChannelTracer {
   public final ChannelLogId logId;

   /**
    * Named after ChannelLogger, not this class, so its output follows that logger's configuration.
    */
   public static final Logger logger = Logger.getLogger(ChannelLogger.class.getName());

   public final Collection<TraceEvent> events;
   /**
    * Counts every event ever added to the history, including those later evicted; it is only
    * changed inside the deque's add, which runs under lock.
    */
   public int eventsLogged;

   public final Object lock = new Object();

   public ChannelTracer(ChannelLogId logId, int maxEvents, long channelCreationTimeNanos, String description) {
      Preconditions.checkNotNull(description, "description");
      this.logId = Preconditions.checkNotNull(logId, "logId");
      if (maxEvents > 0) {
         // Evicts the oldest event before adding once maxEvents is reached, e.g. with maxEvents 2
         // a third event drops the first, leaving size 2 while eventsLogged becomes 3.
         events = new ArrayDeque<TraceEvent>() {
            @Override
            public boolean add(TraceEvent object) {
               if (size() == maxEvents) {
                  removeFirst();
               }
               eventsLogged++;
               return super.add(object);
            }
         };
      } else {
         events = null;
      }
      final String logMessage = StringConcat.of(description, " created");
      final TraceEvent.EventSeverity severity = TraceEvent.EventSeverity.CT_INFO;
      // Boxed so the following null check has an object to test; a boxed primitive is never null.
      final Long timeNanos = channelCreationTimeNanos;
      Preconditions.checkNotNull(logMessage, "description");
      Preconditions.checkNotNull(severity, "severity");
      Preconditions.checkNotNull(timeNanos, "timestampNanos");
      Preconditions.checkState(true,
              "at least one of channelRef and subchannelRef must be null");
      addTraceEvent(
              new TraceEvent(
                      logMessage,
                      severity,
                      timeNanos,
                      null,
                      null,
                      null));
   }

   public static void log(ChannelLogId logId, Level level, String msg) {
      // The message string is built only when the level is enabled.
      if (logger.isLoggable(level)) {
         LogRecord lr = new LogRecord(level, "[" + logId + "] " + msg);
         // Source class and method are set explicitly so handlers report the logger name and "log"
         // instead of inferring a caller.
         lr.setLoggerName(logger.getName());
         lr.setSourceClassName(logger.getName());
         lr.setSourceMethodName("log");
         logger.log(lr);
      }
   }

   public void addTraceEvent(TraceEvent event) {
      Level level;
      // Severity maps to debug-level logging: errors at FINE, warnings at FINER, info and any
      // other severity at FINEST.
      switch (event.severity) {
         case CT_ERROR:
            level = Level.FINE;
            break;
         case CT_WARNING:
            level = Level.FINER;
            break;
         case CT_INFO:
         default:
            level = Level.FINEST;
      }
      // Only the history update is synchronized; logging happens after the lock is released.
      synchronized (lock) {
         if (events != null) {
            events.add(event);
         }
      }
      log(logId, level, event.description);
   }

}
