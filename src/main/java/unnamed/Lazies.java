/*
 * Builds the shared service objects through four Callable providers handed to LazyHelper.create
 * during class initialization, and keeps only the first result in sharedInstance. Each provider
 * returns the static instance field of its own holder class.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Each Holder class is loaded only when its provider's call() first touches it, so every
 * SharedService instance is built on first use and not when Lazies loads.
 */
public final class Lazies {
    /**
     * Static initializers run in source order, so sharedInstance is assigned before the static
     * block below makes its create calls.
     */
    public static final SharedService sharedInstance = LazyHelper.create(new FirstServiceProvider());

    static {
        // The results of these create calls are not stored anywhere in this class.
        LazyHelper.create(new SecondServiceProvider());
        LazyHelper.create(new ThirdServiceProvider());
        EagerInstance firstRef = EagerInstance.INSTANCE;
        EagerInstance secondRef = EagerInstance.INSTANCE;
        LazyHelper.create(new FourthServiceProvider());
    }

    /**
     * The raw Callable type makes call() return Object, so callers of a provider see the holder's
     * SharedService only as an Object.
     */
    public static final class FirstServiceProvider implements Callable {
        @Override
        public Object call() throws Exception {
            return FirstServiceHolder.instance;
        }
    }

    public static final class SecondServiceProvider implements Callable {
        @Override
        public Object call() throws Exception {
            return SecondServiceHolder.instance;
        }
    }

    public static final class ThirdServiceProvider implements Callable {
        @Override
        public Object call() throws Exception {
            return ThirdServiceHolder.instance;
        }
    }

    public static final class FourthServiceProvider implements Callable {
        @Override
        public Object call() throws Exception {
            return FourthServiceHolder.instance;
        }
    }

    public static final class FirstServiceHolder {
        public static final SharedService instance = new FirstSharedService();
    }

    public static final class SecondServiceHolder {
        public static final SharedService instance = new SecondSharedService();
    }

    public static final class ThirdServiceHolder {
        public static final SharedService instance = new ThirdSharedService();
    }

    public static final class FourthServiceHolder {
        public static final SharedService instance = new FourthSharedService();
    }
}
