package unnamed

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicInteger

/**
 * The app's event bus, under its several names (AppEventBus, EventBus): posted events go to every
 * subscription on publisher; each subscriber keeps its subscriptions under its id until unregistered.
 */
object RxBus {
    val publisher: PublishSubject<Any> = PublishSubject.create()
    val tracking: HashMap<Int, CompositeDisposable> = hashMapOf()
    private val ids = AtomicInteger()

    fun getNewUUID(): Int = ids.incrementAndGet()

    fun post(event: Any) = publisher.onNext(event)

    fun unRegister(subscriber: EventSubscriber) {
        tracking.remove(subscriber.subscriberId)?.dispose()
    }
}
