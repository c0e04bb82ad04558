/*
 * Checks that a channel logger sends each message both to its tracer's bounded event list and to
 * java.util.logging. A handler on the tracer's static logger captures every published record,
 * including the one the tracer writes when it is created, so records can be read by position from
 * either end. The first test fills a two-event tracer past its bound. The second turns retention
 * off and checks that logging still happens.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ChannelLoggingTest {
    /**
     * Shared with the handler and never cleared, so it grows through a test and the latest record
     * is read from the end.
     */
    private final List<LogRecord> records = new ArrayList<>();
    private final Handler handler = new Handler() {
        @Override public void publish(LogRecord r) { records.add(r); }
        @Override public void flush() { }
        @Override public void close() { }
    };

    /**
     * Level ALL is needed because the asserted records are at FINE, FINER and FINEST.
     */
    @Before public void attach() { ChannelTracer.logger.setLevel(Level.ALL); ChannelTracer.logger.addHandler(handler); }

    /**
     * A null level makes the logger inherit its level from the parent again, so ALL does not leak
     * into later tests.
     */
    @After public void detach() { ChannelTracer.logger.removeHandler(handler); ChannelTracer.logger.setLevel(null); }

    /** Messages are traced (bounded, DEBUG left out) with the clock's time and written to java logging. */
    @Test public void logsAndTracesWithinTheBound() {
        ChannelTracer tracer = new ChannelTracer(new ChannelLogId("Channel", 1), 2, 7L, "ch");
        ChannelzLogger logger = new ChannelzLogger(tracer, () -> 42L);
        logger.log(ChannelLogger.ChannelLogLevel.INFO, "up");
        logger.log(ChannelLogger.ChannelLogLevel.WARNING, "sent {0} bytes", 5);
        logger.log(ChannelLogger.ChannelLogLevel.DEBUG, "detail");
        logger.log(ChannelLogger.ChannelLogLevel.ERROR, "down");

        List<TraceEvent> kept = new ArrayList<>(tracer.events);
        // With a bound of 2 and DEBUG not traced, the older entries are pushed out, leaving
        // WARNING then ERROR.
        assertEquals(2, kept.size());
        assertEquals("sent 5 bytes", kept.get(0).description);
        assertEquals(TraceEvent.EventSeverity.CT_WARNING, kept.get(0).severity);
        assertEquals(TraceEvent.EventSeverity.CT_ERROR, kept.get(1).severity);
        // The event time comes from the logger's clock, 42, not the tracer's 7.
        assertEquals(42L, kept.get(1).timestampNanos);
        assertEquals(4, tracer.eventsLogged);

        assertEquals("[Channel<1>] ch created", records.get(0).getMessage());
        assertEquals(Level.FINEST, records.get(0).getLevel());
        LogRecord last = records.get(records.size() - 1);
        assertEquals("[Channel<1>] down", last.getMessage());
        assertEquals(Level.FINE, last.getLevel());
        assertEquals(Level.FINEST, records.get(records.size() - 2).getLevel());
    }

    /** With no retention the tracer keeps nothing but the logger still writes. */
    @Test public void noRetentionStillLogs() {
        ChannelTracer tracer = new ChannelTracer(new ChannelLogId("Channel", 2), 0, 0L, "ch");
        new ChannelzLogger(tracer, () -> 1L).log(ChannelLogger.ChannelLogLevel.INFO, "n={0}", 3);
        assertNull(tracer.events);
        assertEquals("[Channel<2>] n=3", records.get(records.size() - 1).getMessage());
        assertEquals(Level.FINER, records.get(records.size() - 1).getLevel());
    }
}
