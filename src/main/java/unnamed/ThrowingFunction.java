package unnamed;

/**
 * A function that may throw any Throwable (RxJava's Function).
 */
public interface ThrowingFunction<T, R> {
    R apply(T t) throws Throwable;
}
