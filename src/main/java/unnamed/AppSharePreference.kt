/*
 * AppSharePreference is only another name for PrefsStore, so both denote one class.
 */
package unnamed

typealias AppSharePreference = PrefsStore
