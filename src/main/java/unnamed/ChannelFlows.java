/*
 * Decides whether buffering a state flow needs a wrapping ChannelFlow. For some pairs of capacity
 * and overflow policy the state flow is returned as it is; any other pair wraps it with the given
 * context, capacity and policy.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public final class ChannelFlows {

  public static final Sentinel NONE = new Sentinel("NONE");
  public static final Sentinel PENDING = new Sentinel("PENDING");

  public static final <T> Flow<T> buffer(StateFlow<? extends T> flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
    // Capacity 0, 1 or -2 combined with DROP_OLDEST returns the flow itself.
    if ((capacity >= 0 && capacity < 2 || capacity == -2) && onBufferOverflow == BufferOverflow.DROP_OLDEST) {
      return (Flow<T>) flow;
    } else {
      // Capacity 0 or -3 combined with SUSPEND also returns the flow itself, while a pair such as
      // capacity 5 with SUSPEND gets a new ChannelFlow.
      return (capacity == 0 || capacity == -3) &&
              onBufferOverflow == BufferOverflow.SUSPEND ?
              (Flow<T>) flow :
              new ChannelFlow<>(flow, context, capacity, onBufferOverflow);
    }
  }
}
