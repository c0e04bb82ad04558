/*
 * Another name for PrefsStore; code using either name shares one type.
 */
package unnamed

typealias SharedPreferenceManager = PrefsStore
