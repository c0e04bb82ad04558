/*
 * Lets code that names MySharePreference use PrefsStore, the same class.
 */
package unnamed

typealias MySharePreference = PrefsStore
