package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

/**
 * Base of an interstitial ad over Google Mobile Ads: a context, b configuration, e query info,
 * d error handler; c loads, a shows.
 */
public abstract class dk2 {
    public final Context a;
    public final ik2 b;
    public final QueryInfo e;
    public final ErrorHandler d;

    public dk2(Context context, ik2 config, QueryInfo queryInfo, ErrorHandler errorHandler) {
        this.a = context;
        this.b = config;
        this.e = queryInfo;
        this.d = errorHandler;
    }

    public abstract void c(xu0 loadListener, AdRequest adRequest);

    public abstract void a(Activity activity);
}
