/*
 * Sends users to a store screen. show tracks the entry point, then picks one of two store
 * activities from the remote store config. The other members are thin colour, drawable and dp
 * helpers.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import co.solvaza.library.objects.StoreConfigItem
import co.solvaza.sonoscontroller.management.DirectStoreButtonEvent
import co.solvaza.sonoscontroller.management.DirectStoreConnectionEvent
import co.solvaza.sonoscontroller.management.DirectStoreFirstEvent
import co.solvaza.sonoscontroller.management.DirectStoreLivemircoEvent
import co.solvaza.sonoscontroller.management.DirectStoreMusicEvent
import co.solvaza.sonoscontroller.management.DirectStoreRecorderEvent
import co.solvaza.sonoscontroller.views.directstore.DirectStoreActivity
import co.solvaza.sonoscontroller.views.directstore.may.DirectStoreMayActivity

/** Opens the direct store when a free user reaches a limit or asks for premium; and resource helpers. */
object LimitDialogs {
    /**
     * Tracks where the store opens from (the first store's event is tracked by directStoreCoroutine,
     * with Adjust), then opens the direct store that the store config names.
     */
    @JvmStatic
    fun show(activity: Activity, analytics: AnalyticsHelper, type: MediaType, strongMode: Boolean) {
        // First is skipped here, so the First branch below only keeps the when exhaustive.
        if (type != MediaType.First) analytics.track(
            when (type) {
                MediaType.Recorder -> DirectStoreRecorderEvent()
                MediaType.LiveMicro -> DirectStoreLivemircoEvent()
                MediaType.Music -> DirectStoreMusicEvent()
                MediaType.Connection -> DirectStoreConnectionEvent()
                MediaType.First -> DirectStoreFirstEvent()
                MediaType.Button -> DirectStoreButtonEvent()
            }
        )
        // The May store is chosen only when the second stored config parses and names
        // DirectStoreOnboardMay. A null parse falls back to the regular store.
        val mayStore = StoreConfigItem.parse(RemoteConfigDefaults.storeConfigs.second)?.name == "DirectStoreOnboardMay"
        val store = if (mayStore) DirectStoreMayActivity::class.java else DirectStoreActivity::class.java
        // Example: type Music opens the store with DSScreenType "Music" and
        // KEY_IS_INTER_ADS_SHOWED_EXTRA true. Only First sets KEY_IS_OPEN_ADS_SHOWED_EXTRA
        // instead.
        activity.startActivity(Intent(activity, store).putExtra("DSScreenType", type.name)
            .putExtra(if (type == MediaType.First) "KEY_IS_OPEN_ADS_SHOWED_EXTRA" else "KEY_IS_INTER_ADS_SHOWED_EXTRA", true))
    }

    /**
     * Unlike resolveColor, this goes through the context's color extension and returns a nullable
     * result.
     */
    @JvmStatic
    fun getColor(context: Context, id: Int): Int? = context.color(id)

    @JvmStatic
    fun resolveColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    /**
     * Example: 16 dp at density 2.0 gives 32.0 px, and the result is not rounded.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Float = dp * context.resources.displayMetrics.density
}
