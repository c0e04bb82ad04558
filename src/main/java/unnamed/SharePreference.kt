/*
 * Gives PrefsStore the name SharePreference; both name the same type.
 */
package unnamed

typealias SharePreference = PrefsStore
