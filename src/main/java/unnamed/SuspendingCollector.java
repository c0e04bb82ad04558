/*
 * Suspending value sink: emit takes one value and emitAll takes an iterator, both in
 * continuation-passing form.
 */
package unnamed;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class SuspendingCollector<T> {

    public abstract Object emit(T value, Continuation<? super Unit> cont);

    public abstract Object emitAll(Iterator<? extends T> iterator, Continuation<? super Unit> cont);
}
