/*
 * Applies a newly received purchase list to the main activity. An empty list turns ads on and
 * marks the app as having no purchase; a non-empty list does the reverse. When the activity is not
 * paused and a purchase matching lifetime is one of several purchases, a toast is shown and the
 * billing flow is launched for a selected purchase. The callback then handles first launch, hides
 * or shows the premium buttons, collapses the divider lines and reloads banners where ads apply.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.lifecycle.LifecycleOwnerKt;

import co.solvaza.sonoscontroller.R;
import co.solvaza.sonoscontroller.customViews.controlbutton.ControlButton;
import co.solvaza.sonoscontroller.management.SetupBannerAds;
import co.solvaza.sonoscontroller.views.main.MainActivity;
import co.solvaza.sonoscontroller.views.main.livemicro.LiveMicroFragment;
import co.solvaza.sonoscontroller.views.main.recorder.RecorderFragment;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PurchaseListCallback extends Lambda implements Function1 {
    public final MainActivity activity;

    public PurchaseListCallback(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public Object invoke(Object obj) {
        MainActivity mainActivity = this.activity;
        Object obj2;
        Purchase purchase;
        String str;
        List list = (List) obj;
        LogUtils.log(StringBuilderFactory.newBuilder("--Purchase List: ").append(list.size()).toString(), null, 1);
        this.activity.getAdsManager().adsEnabled = list.isEmpty();
        this.activity.getAppManager().hasPurchase = !list.isEmpty();
        // Find a purchase whose SKU contains "lifetime", ignoring case
        Iterator it4 = list.iterator();
        while (true) {
            if (!it4.hasNext()) {
                obj2 = null;
                break;
            }
            obj2 = it4.next();
            // Each entry of b() is upper-cased with Locale.ROOT, which keeps the result free of
            // locale-specific case rules, and is then searched for LIFETIME; for example
            // pro_lifetime becomes PRO_LIFETIME and matches.
            Iterator it5 = ((ArrayList) ((Purchase) obj2).b()).iterator();
            while (true) {
                if (!it5.hasNext()) {
                    str = null;
                    break;
                }
                str = (String) it5.next();
                Locale locale = Locale.ROOT;
                Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                String upperSku = str.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperSku, "this as java.lang.String).toUpperCase(locale)");
                String upperLifetime = "lifetime".toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperLifetime, "this as java.lang.String).toUpperCase(locale)");
                if (StringsKt.contains(upperSku, upperLifetime, false)) {
                    break;
                }
            }
            // str is non-null only when the inner loop stopped on a match, so obj2 ends as the
            // first matching purchase, or as null when no purchase matches.
            if (str != null) {
                break;
            }
        }
        Purchase purchase3 = (Purchase) obj2;
        // A single purchase never triggers this block, even when it is the lifetime one.
        if (!this.activity.paused && list.size() > 1 && purchase3 != null) {
            // A lifetime purchase exists next to other purchases: look for the subscription to cancel
            Iterator it6 = list.iterator();
            while (true) {
                if (!it6.hasNext()) {
                    purchase = null;
                    break;
                }
                Purchase purchase4 = (Purchase) it6.next();
                String sku = CollectionsKt.firstOrNull(purchase4.b());
                // The first purchase in list order whose e() is true and whose b() has a first
                // entry is chosen; if none qualifies, no toast is shown.
                if (purchase4.e() && sku != null) {
                    purchase = purchase4;
                    break;
                }
            }
            Purchase purchase5 = purchase;
            if (purchase5 != null) {
                Intrinsics.checkNotNullParameter(mainActivity, "context");
                Toast.makeText(mainActivity, "You already buy the Lifetime, please cancel this subscription", 1).show();
                // Setting paused keeps later calls of this callback out of this block for as long
                // as the flag stays true.
                mainActivity.paused = true;
                String first = CollectionsKt.firstOrNull(purchase5.b());
                if (first == null) {
                    first = "";
                }
                mainActivity.getPurchaseLauncher().launch(mainActivity.getBillingClientManager().createLaunchIntent(first));
            }
        }
        // Any purchase ends first-launch handling at once. With an empty list, the direct-store
        // coroutine starts on the main dispatcher only when the remote-config default's second
        // value prints as true; otherwise first launch is cleared here.
        if (!list.isEmpty() || mainActivity.getAppManager().hasPurchase) {
            mainActivity.firstLaunch = false;
        } else if (Intrinsics.areEqual(RemoteConfigDefaults.directStoreFirstEnable.getSecond().toString(), "true")) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), Dispatchers.getMain(), CoroutineStart.DEFAULT, new DirectStoreCoroutine(mainActivity, null));
        } else {
            mainActivity.firstLaunch = false;
        }
        ((AppCompatImageButton) mainActivity.getCachedView(R.id.dsBtn)).setVisibility(mainActivity.getAppManager().hasPurchase ? 4 : 0);
        ((ControlButton) mainActivity.getCachedView(R.id.premiumBtn)).setVisibility(mainActivity.getAppManager().hasPurchase ? 4 : 0);
        // Visibility 8 is View.GONE, so both divider lines drop out of the layout; the two buttons
        // above use 4 (INVISIBLE) when a purchase exists and 0 (VISIBLE) otherwise.
        View viewLineTop = mainActivity.getCachedView(R.id.viewLineTop);
        Intrinsics.checkNotNullExpressionValue(viewLineTop, "viewLineTop");
        viewLineTop.setVisibility(8);
        View viewLineBottom = mainActivity.getCachedView(R.id.viewLineBottom);
        Intrinsics.checkNotNullExpressionValue(viewLineBottom, "viewLineBottom");
        viewLineBottom.setVisibility(8);
        ((LinearLayout) mainActivity.getCachedView(R.id.linearBanner)).removeAllViews();
        // The banner container was emptied just above, so it stays empty when there are purchases,
        // and only an empty list loads a new banner into it.
        if (list.isEmpty()) {
            AdsManager adsManager = mainActivity.getAdsManager();
            String name = mainActivity.getClass().getName();
            LinearLayout linearBanner = (LinearLayout) mainActivity.getCachedView(R.id.linearBanner);
            Intrinsics.checkNotNullExpressionValue(linearBanner, "linearBanner");
            adsManager.loadBanner(name, linearBanner, new BannerLoadedCallback(mainActivity), new BannerTrackingInfo(), new BannerFailCallback(mainActivity), null, null);
        }
        // Each fragment reloads its own banner only if it has been created; the music fragment is
        // reached through the event bus instead.
        LiveMicroFragment liveMicroFragment = mainActivity.liveMicroFragment;
        if (liveMicroFragment != null) {
            liveMicroFragment.loadBanner();
        }
        RecorderFragment recorderFragment = mainActivity.recorderFragment;
        if (recorderFragment != null) {
            recorderFragment.loadBanner();
        }
        if (mainActivity.myMusicFragment != null) {
            AppEventBus.INSTANCE.post(new SetupBannerAds());
        }
        return Unit.INSTANCE;
    }
}
