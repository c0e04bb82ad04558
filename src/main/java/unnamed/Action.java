package unnamed;

/**
 * A function of no arguments.
 */
public interface Action<R> extends kotlin.jvm.functions.Function0<R> {
    R invoke();
}
