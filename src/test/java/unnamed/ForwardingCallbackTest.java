/*
 * Checks that the delegating callback passes each event to its delegate unchanged and in call
 * order, using a delegate that records what it gets.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class ForwardingCallbackTest {
    /** Start, message and close reach the delegate in order; toString names it. */
    @Test public void forwardsToTheDelegate() {
        List<Object> seen = new ArrayList<>();
        StreamCallback delegate = new StreamCallback() {
            @Override public void forwardStart(StreamEvents.Payload header) { seen.add(header); }
            @Override public void forwardMessage(CallMetadata message) { seen.add(message); }
            @Override public void forwardClose() { seen.add("close"); }
            @Override public String toString() { return "target"; }
        };
        StreamEvents.Payload header = new StreamEvents.Payload() { };
        CallMetadata message = new CallMetadata() { };
        // Built directly over the recording delegate, so the list shows exactly what was
        // forwarded.
        ForwardingCallback callback = new CallbackOwner$Wrapper$Stream$DelegatingCallback(delegate);
        callback.forwardStart(header);
        callback.forwardMessage(message);
        callback.forwardClose();
        assertEquals(Arrays.asList(header, message, "close"), seen);
        // The whole string is passed as the assertion message, so it is shown on failure.
        assertTrue(callback.toString(), callback.toString().endsWith("{delegate=target}"));
    }
}
