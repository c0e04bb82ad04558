package unnamed;

/**
 * Holds a fixed context; getCoroutineContext always returns the one given to the constructor.
 */
public final class ContextScope implements CoroutineScope {

  public final DispatcherFactory context;

  public ContextScope(DispatcherFactory context) {
    this.context = context;
  }

  @Override
  public DispatcherFactory getCoroutineContext() {
    return context;
  }

  @Override
  public String toString() {
    return "CoroutineScope(coroutineContext=" + context + ')';
  }
}
