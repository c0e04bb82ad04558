package unnamed;

import java.util.concurrent.Callable;

/**
 * Each Holder class is loaded only when its provider's call() first touches it, so every
 * SharedService instance is built on first use and not when Lazies loads.
 */
public final class Lazies {
    public static final SharedService sharedInstance = LazyHelper.create(new As2Provider());

    static {
        // Only the result for sharedInstance is kept; the other three lazy values are created and
        // then discarded.
        LazyHelper.create(new CsProvider());
        LazyHelper.create(new T01Provider());
        EagerInstance firstRef = EagerInstance.INSTANCE;
        EagerInstance secondRef = EagerInstance.INSTANCE;
        LazyHelper.create(new TvProvider());
    }

    public static final class As2Provider implements Callable {
        @Override
        public Object call() throws Exception {
            return As2Holder.instance;
        }
    }

    public static final class CsProvider implements Callable {
        @Override
        public Object call() throws Exception {
            return CsHolder.instance;
        }
    }

    public static final class T01Provider implements Callable {
        @Override
        public Object call() throws Exception {
            return T01Holder.instance;
        }
    }

    public static final class TvProvider implements Callable {
        @Override
        public Object call() throws Exception {
            return TvHolder.instance;
        }
    }

    public static final class As2Holder {
        public static final SharedService instance = new FirstSharedService();
    }

    public static final class CsHolder {
        public static final SharedService instance = new SecondSharedService();
    }

    public static final class T01Holder {
        public static final SharedService instance = new ThirdSharedService();
    }

    public static final class TvHolder {
        public static final SharedService instance = new FourthSharedService();
    }
}
