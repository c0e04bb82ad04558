package unnamed;

/**
 * A function value returning R (Kotlin's Function under the name ArityFunction extends).
 */
public interface am0<R> extends kotlin.Function<R> {
}
