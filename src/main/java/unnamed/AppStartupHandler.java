/*
 * Handles the result of a remote configuration load, given three flags: config updated, first app
 * open and refresh. It syncs product config, and when a refresh or update happened it marks the
 * prefs store status, sets the user segment analytics property, sends first-open events once and
 * reads the factor. It then tells the application and the event bus, sets the Crashlytics user id,
 * merges extra params from JSON into the shared params holder, posts a load state and calls
 * onComplete with the refresh flag.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import co.solvaza.library.R.bool;
import co.solvaza.library.views.BaseApplication;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class AppStartupHandler extends Lambda implements Function3 {
    public final BaseApplication application;
    public final Function1<Boolean, Unit> onComplete;

    public AppStartupHandler(BaseApplication application, Function1<? super Boolean, Unit> onComplete) {
        // Arity 3 matches the three flags that invoke receives.
        super(3);
        this.application = application;
        this.onComplete = (Function1<Boolean, Unit>) onComplete;
    }

    @Override
    public Object invoke(final Object configUpdatedArg, final Object firstAppOpenArg, final Object isRefreshArg) {
        // Each argument must be a non-null Boolean; unboxing a null throws NullPointerException.
        final boolean configUpdated = (Boolean) configUpdatedArg;
        final boolean firstAppOpen = (Boolean) firstAppOpenArg;
        final boolean isRefresh = (Boolean) isRefreshArg;
        this.application.syncProductConfig();
        // The status, segment, first-open and factor work runs only when the load refreshed or
        // updated config; otherwise only the steps after this block run.
        if (isRefresh || configUpdated) {
            final PrefsStore store = this.application.getAppComponent();
            store.put(store.statusKey, Boolean.TRUE);
            final String userSegmentName = (String) RemoteConfigKeys.userSegment.getSecond();
            final AnalyticsHelper analyticsHelper = AnalyticsHelper.instance;
            // With no analytics helper instance, the segment is neither logged nor set.
            if (analyticsHelper != null) {
                final FirebaseAnalytics firebaseAnalytics = analyticsHelper.analytics;
                AppHelper.log("user_segment_name: " + userSegmentName, null, 1);
                firebaseAnalytics.setUserProperty("user_segment_name", userSegmentName);
            }
            // Read the stored first-open flag, defaulting to false
            final PrefsStore prefsStore = this.application.getAppComponent();
            final Object defaultValue = Boolean.FALSE;
            final SharedPreferences preferences = AppHelper.prefs(prefsStore.context);
            final KClass valueType = Reflection.getOrCreateKotlinClass(Boolean.class);
            Object storedValue;
            // Boolean.class and boolean.class give equal Kotlin classes, so the boolean branch
            // reads the flag with false as its default.
            if (Intrinsics.areEqual(valueType, Reflection.getOrCreateKotlinClass(int.class))) {
                storedValue = IntPrefs.read((Integer) defaultValue, preferences, "LOG_FIRST_OPEN");
            } else if (Intrinsics.areEqual(valueType, Reflection.getOrCreateKotlinClass(long.class))) {
                storedValue = LongPrefs.read((Long) defaultValue, preferences, "LOG_FIRST_OPEN");
            } else if (Intrinsics.areEqual(valueType, Reflection.getOrCreateKotlinClass(boolean.class))) {
                storedValue = preferences.getBoolean("LOG_FIRST_OPEN", false);
            } else if (Intrinsics.areEqual(valueType, Reflection.getOrCreateKotlinClass(String.class))) {
                storedValue = preferences.getString("LOG_FIRST_OPEN", (String) defaultValue);
            } else if (Intrinsics.areEqual(valueType, Reflection.getOrCreateKotlinClass(float.class))) {
                storedValue = FloatPrefs.read((Float) defaultValue, preferences, "LOG_FIRST_OPEN");
            } else if (Intrinsics.areEqual(valueType, Reflection.getOrCreateKotlinClass(Set.class))) {
                storedValue = preferences.getStringSet("LOG_FIRST_OPEN", null);
            } else {
                storedValue = defaultValue;
            }
            // A null or false flag counts as not yet logged: on a fresh install the read gives
            // false, both events are sent and the flag is stored true, so later loads skip them.
            if (!(Boolean) (storedValue != null ? storedValue : defaultValue)) {
                AppHelper.log("Logging first_open", null, 1);
                CommonUtils.trackAdjustEvent(new DeviceTypeEvent(this.application.getResources().getBoolean(bool.is_tablet)));
                CommonUtils.trackAdjustEvent(new FirstOpenEvent());
                this.application.getAppComponent().put("LOG_FIRST_OPEN", Boolean.TRUE);
            }
            // Runs a second time, now after the first-open handling.
            this.application.syncProductConfig();
            final AnalyticsHelper tracker = AnalyticsHelper.instance;
            if (tracker != null) {
                // The cast goes through Number, so the remote value can be any numeric type before
                // it is converted to float.
                tracker.factor = ((Number) RemoteConfigKeys.factor.getSecond()).floatValue();
            }
        }
        // Receives all three flags whichever branch ran above.
        this.application.onRemoteConfigUpdated(configUpdated, firstAppOpen, isRefresh);
        AppEventBus.INSTANCE.post(new ConfigLoadedEvent(configUpdated, isRefresh));
        final Context context = this.application;
        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        FirebaseCrashlytics.getInstance().setUserId(androidId.toUpperCase());
        try {
            final String extraParams = (String) RemoteConfigKeys.extraParams.getSecond();
            // An empty string becomes "{}", which gives an empty map; any exception from parsing
            // or the casts lands in the catch, so bad JSON skips the merge.
            final Object parsed = new Gson().fromJson(extraParams.length() == 0 ? "{}" : extraParams, new ParamsTypeToken().getType());
            for (final Map.Entry entry : (Set<Map.Entry>) ((HashMap) parsed).entrySet()) {
                final ParamsHolder holder = ParamsHolder.instance;
                if (holder == null) {
                    continue;
                }
                final Map params = holder.params;
                if (params == null) {
                    continue;
                }
                // Existing keys are overwritten by the remote value, and entries are dropped while
                // the holder or its map is null.
                params.put(entry.getKey(), entry.getValue());
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        final BaseApplication base = this.application;
        // Neither refresh nor update gives LOAD_DEFAULT when getRemoteDefaultsRes() is non-null, else LOAD_FAIL;
        // either flag set gives LOAD_SUCCESS.
        base.getStateLiveData().postValue(!isRefresh && !configUpdated ? base.getRemoteDefaultsRes() != null ? LoadState.LOAD_DEFAULT : LoadState.LOAD_FAIL
                : LoadState.LOAD_SUCCESS);
        final Function1<Boolean, Unit> callback = this.onComplete;
        if (callback != null) {
            // The callback gets the refresh flag, not the updated flag.
            callback.invoke(isRefresh);
        }
        return Unit.INSTANCE;
    }

}
