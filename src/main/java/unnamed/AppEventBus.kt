/*
 * Forwards each posted event object, unchanged, to RxBus.post.
 */
package unnamed

object AppEventBus {
    fun post(event: Any) = RxBus.post(event)
}
