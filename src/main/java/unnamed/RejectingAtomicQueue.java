/*
 * Base for queues that carry an AtomicInteger's state but refuse offer, throwing
 * UnsupportedOperationException on every call.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class RejectingAtomicQueue<T> extends AtomicInteger implements SimpleQueue<T> {
   private static final long serialVersionUID = -6671519529404341862L;

   @Override
   public final boolean offer(T instance) {
      throw new UnsupportedOperationException("Should not be called!");
   }
}
