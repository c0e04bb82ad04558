package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Lazily computed values.
 */
public final class LazyValues {
    private LazyValues() {
    }

    /**
     * Computes its value on the first invoke and hands out the same value afterwards.
     */
    public static final class LazyValue<T> {
        private Function0<? extends T> initializer;
        private T value;

        public LazyValue(Function0<? extends T> initializer) {
            this.initializer = initializer;
        }

        public synchronized T invoke() {
            if (initializer != null) {
                value = initializer.invoke();
                initializer = null;
            }
            return value;
        }
    }
}
