/*
 * Caches the first result of a wrapped Provider, so every later get returns that same object. It
 * uses a private sentinel and double-checked locking over volatile fields.
 */
package unnamed;

import javax.inject.Provider;

public final class ScopedProvider<T> implements Provider<T>
{
    /**
     * A unique sentinel marks "not computed", so a null result from the delegate is cached like
     * any other value.
     */
    public static final Object UNINITIALIZED;
    public volatile Object value;
    public volatile Provider<T> provider;

    /**
     * Returns o when nothing was stored yet or when the stored object is the same instance; a
     * different stored object throws.
     */
    public static Object checkResult(Object currentValue, final Object o) {
        if (currentValue != ScopedProvider.UNINITIALIZED && currentValue != o) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentValue + " & " + o + ". This is likely due to a circular dependency.");
        }
        return o;
    }

    public ScopedProvider(final Provider<T> provider) {
        super();
        value = ScopedProvider.UNINITIALIZED;
        this.provider = provider;
    }

    @Override
    public T get() {
        Object value;
        // Double-checked lazy initialization; the delegate is released once the value is cached.
        if ((value = this.value) == ScopedProvider.UNINITIALIZED) {
            synchronized (this) {
                if ((value = this.value) == ScopedProvider.UNINITIALIZED) {
                    value = provider.get();
                    // A reentrant get on the same thread during provider.get() may already have
                    // stored a value. That value must be the same object, or IllegalStateException
                    // is thrown.
                    value = checkResult(this.value, value);
                    this.value = value;
                    provider = null;
                }
            }
        }
        return (T)value;
    }
    
    static {
        UNINITIALIZED = new Object();
    }
}
