package unnamed

import io.reactivex.rxjava3.disposables.CompositeDisposable

/** Opening a bus key's subscription list, under the name TrackingUtils.createEntry (see addTracking). */
object TrackingUtils {
    @JvmStatic
    fun createEntry(tracking: HashMap<Int, CompositeDisposable>, key: Int) = addTracking(tracking, key)
}
