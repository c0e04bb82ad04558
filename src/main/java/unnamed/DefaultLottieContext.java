package unnamed;

import android.content.Context;

/**
 * LottieContext over an application context, whose cache dir holds the network cache.
 */
public class DefaultLottieContext implements LottieContext {
    public final Context context;

    public DefaultLottieContext(Context context) {
        this.context = context;
    }
}
