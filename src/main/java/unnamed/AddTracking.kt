@file:JvmName("AddTracking")

package unnamed

import io.reactivex.rxjava3.disposables.CompositeDisposable

/** Opens the subscription list of a bus key, so that its subscriptions can be added and later disposed together. */
fun addTracking(tracking: HashMap<Int, CompositeDisposable>, key: Int) {
    tracking[key] = CompositeDisposable()
}
