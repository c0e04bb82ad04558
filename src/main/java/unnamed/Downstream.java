package unnamed;

/**
 * Consumer of a stream's terminal signal: an error or normal completion.
 */
public interface Downstream<T> {
    void onError(Throwable t);

    void onComplete();
}
