package unnamed;

/**
 * Adds to am0 a parameter count that callers can query.
 */
public interface ArityFunction<R> extends am0<R>
{
    // The # of parameters this function expects.
    public   int getArity();
}
