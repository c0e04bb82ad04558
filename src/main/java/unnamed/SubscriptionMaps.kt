package unnamed

import io.reactivex.rxjava3.disposables.CompositeDisposable

/** Opening a bus key's subscription list, under the name SubscriptionMaps.createEntry (see addTracking). */
object SubscriptionMaps {
    @JvmStatic
    fun createEntry(tracking: HashMap<Int, CompositeDisposable>, key: Int) = addTracking(tracking, key)
}
