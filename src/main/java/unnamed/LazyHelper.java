package unnamed;

import java.util.concurrent.Callable;

/**
 * A SharedService made lazily: the callable runs on the first get() only, and every get() gives
 * its result.
 */
public final class LazyHelper implements SharedService {
    private Callable<?> provider;
    private Object value;

    private LazyHelper(Callable<?> provider) {
        this.provider = provider;
    }

    public static SharedService create(Callable<?> provider) {
        return new LazyHelper(provider);
    }

    public synchronized Object get() {
        if (provider != null) {
            try {
                value = provider.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            provider = null;
        }
        return value;
    }
}
