/*
 * After a remote-config delay, reads a stored boolean flag. When the flag is true and firstLaunch
 * is still set, it tracks a DirectStoreFirstEvent, shows a strong-mode First limit dialog and
 * clears firstLaunch. Otherwise it only stores true under the same key, so the dialog can come
 * from a later call. DirectStoreCoroutine exposes this call as a suspend block taking a
 * CoroutineScope.
 */
package unnamed

import android.content.SharedPreferences
import co.solvaza.sonoscontroller.management.DirectStoreFirstEvent
import co.solvaza.sonoscontroller.views.main.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun MainActivity.directStoreCoroutine() {
    val delayMillis = RemoteConfigDefaults.delayTimeShowDsFirst.second

    // The default's second value is printed and parsed, so it must print as a whole number or
    // toLong throws NumberFormatException.
    delay(delayMillis.toString().toLong())

    val preferenceKey = mySharePreference.key
    val preferences: SharedPreferences = AppHelper.getSharedPreferences(mySharePreference.context)
    val currentState = preferences.getBoolean(preferenceKey, false)

    if(currentState && firstLaunch) {

        trackAdjustEvent(DirectStoreFirstEvent())
        LimitDialogs.show(this, this.eventTrackingManager, MediaType.First, strongMode = true)

        // Clearing firstLaunch keeps further calls on this activity from showing the dialog again.
        firstLaunch = false
    }
    else {
        mySharePreference.put(mySharePreference.key, true)
    }
}

/** directStoreCoroutine as a block PurchaseListCallback launches (the continuation argument is unused). */
class DirectStoreCoroutine(val activity: MainActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.directStoreCoroutine()
}
