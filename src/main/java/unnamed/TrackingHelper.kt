package unnamed

import io.reactivex.rxjava3.disposables.CompositeDisposable

/** Opening a bus key's subscription list, under the name TrackingHelper.addTracking (see addTracking). */
object TrackingHelper {
    @JvmStatic
    fun addTracking(tracking: HashMap<Int, CompositeDisposable>, key: Int) = unnamed.addTracking(tracking, key)
}
