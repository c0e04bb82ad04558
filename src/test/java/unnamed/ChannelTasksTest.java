/*
 * Runs the channel's shutdown and close tasks directly and checks their effects. The forceful
 * shutdown task is driven through a RealChannel wrapper. The pending call, stream and transport
 * are lambdas that record into one list, so the order of cancellation can be asserted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class ChannelTasksTest {
    /** Forceful shutdown clears the initial selector, cancels waiting calls, then streams, then the transport. */
    @Test public void shutdownNowCancelsEverything() {
        List<Object> seen = new ArrayList<>();
        ManagedChannel channel = new ManagedChannel(status -> seen.add("transport " + status.description));
        channel.pendingCalls = Arrays.asList((msg, cause) -> seen.add("call " + msg));
        channel.uncommittedStreams.streams.add(status -> seen.add("stream " + status.description));
        ManagedChannel.RealChannel selector = new ManagedChannel.RealChannel(channel);

        // Running the task synchronously means every effect is visible on the next line.
        new ChannelShutdownTask(selector).run();

        assertNull(selector.configSelector.get());
        assertSame(ManagedChannel.SHUTDOWN_NOW_STATUS, channel.uncommittedStreams.shutdownStatus);
        assertEquals(Arrays.asList("call Channel is forcefully shutdown",
                "stream Channel shutdownNow invoked", "transport Channel shutdownNow invoked"), seen);

        // After a first run, and with pendingCalls now null, a second run leaves a freshly set
        // selector untouched.
        Object config = new Object();
        selector.configSelector.set(config);
        channel.pendingCalls = null;
        new ChannelShutdownTask(selector).run();
        assertSame(config, selector.configSelector.get());
    }

    /** The close task tells the listener on the options' executor, with empty trailers. */
    @Test public void closeTaskRunsOnTheExecutor() {
        List<Runnable> queued = new ArrayList<>();
        List<Object> closed = new ArrayList<>();
        StatusValue status = StatusValue.UNAVAILABLE.withDescription("gone");
        new CloseTask(new ManagedChannelImpl.Options(queued::add), new ClientCall.Listener() {
            @Override public void onClose(StatusValue s, Metadata trailers) { closed.add(s); closed.add(trailers.entries.size()); }
        }, status).run();
        // Nothing reaches the listener until the queued runnable is run, which shows the task only
        // hands the work to the executor.
        assertEquals(0, closed.size());
        queued.get(0).run();
        assertEquals(Arrays.asList(status, 0), closed);
    }
}
