/*
 * Checks the rewarded and interstitial ad wrappers under Robolectric. Handler callbacks and error
 * reports are recorded into one shared events list, in order. Each wrapper gets the application
 * context, a config naming an ad unit, the ErrorHandler and a handler. Showing without a loaded ad
 * reports an error message that carries the unit id, while load and listener events pass through
 * to the handler.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.AdRequest;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Unity Ads GMA adapters: rewarded and interstitial ads load, show, and report errors. */
@RunWith(RobolectricTestRunner.class)
public class ScarAdsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    /**
     * Turns each reported error into an entry starting with "error ", so errors and handler
     * callbacks can be checked together in one ordered list.
     */
    private final ErrorHandler<ErrorInfo> errors = error -> events.add("error " + error.message);

    /** A loaded rewarded ad is kept and shown, and its reward reaches the handler. */
    @Test
    public void rewardedAdLoadsAndShows() {
        ScarRewardedAdHandler handler = new ScarRewardedAdHandler() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onUserEarnedReward() { events.add("reward"); }
        };
        RewardedAdWrapper wrapper = new RewardedAdWrapper(context, new SdkConfig(), new AdParams("unit-r"), errors, handler);
        // No load callback is passed. wrapper.ad must be set by the time loadAd returns, which
        // lets show run straight after it.
        wrapper.loadAd(new AdRequest.Builder().build(), null);
        assertNotNull(wrapper.ad);
        wrapper.show(Robolectric.buildActivity(Activity.class).get());
        // The reward entry comes after loaded, showing that the show call delivered the reward to
        // the handler.
        assertEquals(List.of("loaded", "reward"), events);
    }

    /** Showing before any load reports an error naming the ad unit. */
    @Test
    public void rewardedShowWithoutAdReportsError() {
        RewardedAdWrapper wrapper = new RewardedAdWrapper(context, new SdkConfig(), new AdParams("unit-r"), errors, new ScarRewardedAdHandler());
        wrapper.show(Robolectric.buildActivity(Activity.class).get());
        assertNull(wrapper.ad);
        assertEquals(List.of("error Rewarded ad not loaded: unit-r"), events);
    }

    /** Both interstitial adapters report an unloaded ad instead of showing it, and pass ad events to the handler. */
    @Test
    public void interstitialNotLoadedReportsErrorAndForwardsEvents() {
        ScarInterstitialAdHandler handler = new ScarInterstitialAdHandler() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdFailedToLoad(int errorCode) { events.add("failed " + errorCode); }
            @Override public void onAdClosed() { events.add("closed"); }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        ScarInterstitialAd ad = new ScarInterstitialAd(context, null, new AdUnitConfig("unit-i"), errors, handler);
        ad.showAd(activity);
        // Drives the wrapper's listener directly, without a real load, to check that each callback
        // reaches the handler with the same error code.
        ad.listener.adListener.onAdLoaded();
        ad.listener.adListener.onAdFailedToLoad(3);
        // The metadata variant takes the same constructor arguments and reports its own unit id.
        // Its listener is reached through scarAdListener instead of listener.
        ScarMetadataInterstitialAd ad2 = new ScarMetadataInterstitialAd(context, null, new AdUnitConfig("unit-j"), errors, handler);
        ad2.showAd(activity);
        ad2.scarAdListener.adListener.onAdClosed();
        assertEquals(List.of("error Interstitial ad not loaded: unit-i", "loaded", "failed 3",
                "error Interstitial ad not loaded: unit-j", "closed"), events);
        // The inner interstitial ad carries the unit id from the AdUnitConfig even though it was
        // never loaded.
        assertEquals("unit-i", ad.interstitialAd.getAdUnitId());
    }
}
