/*
 * Forwards a message, its optional tag and a mask to AppHelper.log.
 */
package unnamed

object LogUtils {
    @JvmStatic
    fun log(message: String, tag: String?, mask: Int) = AppHelper.log(message, tag, mask)
}
