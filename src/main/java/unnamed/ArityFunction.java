package unnamed;

import kotlin.Function;

/**
 * Adds to Function a parameter count that callers can query.
 */
public interface ArityFunction<R> extends Function<R>
{
    // The # of parameters this function expects.
    public   int getArity();
}
