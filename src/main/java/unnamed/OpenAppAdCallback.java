/*
 * Reacts to the three full-screen events of an app-open ad on behalf of an AdsManager. On
 * dismissal it clears the manager's ad and showing flag, starts loading the next ad and runs the
 * dismiss callback. On a failed show it records fail and error events, reloads, and reports false
 * to the failure and show callbacks. On a successful show it records success, sets the showing
 * flag and reports true. Each of the three callbacks is optional and is skipped when null.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OpenAppAdCallback extends FullScreenContentCallback {
    @NotNull
    public final AdsManager owner;

    @Nullable
    public final Function1<Boolean, Unit> failureCallback;

    @Nullable
    public final Function0<Unit> dismissCallback;

    @Nullable
    public final Function1<Boolean, Unit> showCallback;

    public OpenAppAdCallback(@NotNull AdsManager owner, @Nullable Function1<? super Boolean, Unit> failureCallback, @Nullable Function0<Unit> dismissCallback,
            @Nullable Function1<? super Boolean, Unit> showCallback) {
        this.owner = owner;
        this.failureCallback = (Function1<Boolean, Unit>) failureCallback;
        this.dismissCallback = dismissCallback;
        this.showCallback = (Function1<Boolean, Unit>) showCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppHelper.log("Open app ads: onAdDismissedFullScreenContent.", null, 1);
        // The finished ad and the showing flag are cleared before the reload, so the manager is
        // back in its no-ad state while the next ad loads.
        this.owner.appOpenAd = null;
        this.owner.openAdShowing = false;
        this.owner.loadOpenAppAd(this.failureCallback);
        if (this.dismissCallback != null) {
            this.dismissCallback.invoke();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NotNull AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        AdFormat adFormat = AdFormat.OPEN;
        CommonUtils.trackAdjustEvent(new AdEvent(adFormat, EventType.FAIL, null, 4));
        AppHelper.log("Open app ads: onAdFailedToShowFullScreenContent.", null, 1);
        // Unlike dismissal, a failed show reloads without touching appOpenAd or openAdShowing
        // first.
        this.owner.loadOpenAppAd(this.failureCallback);
        if (this.failureCallback != null) {
            this.failureCallback.invoke(false);
        }
        String message = "onAdFailedToShowFullScreenContent ### " + adError.getMessage();
        // The error event carries the SDK's message after a fixed marker, together with the open
        // ad id as text.
        AdLoadErrorEvent errorEvent = new AdLoadErrorEvent(null, adFormat, message, String.valueOf(this.owner.openAdId), 1);
        CommonUtils.trackAdjustEvent(errorEvent);
        if (this.showCallback != null) {
            this.showCallback.invoke(false);
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        CommonUtils.trackAdjustEvent(new AdEvent(AdFormat.OPEN, EventType.SUCCESS, null, 4));
        AppHelper.log("Open app ads: onAdShowedFullScreenContent.", null, 1);
        this.owner.openAdShowing = true;
        if (this.showCallback != null) {
            this.showCallback.invoke(true);
        }
    }
}
