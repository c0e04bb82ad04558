/*
 * EventTracker is another name for AnalyticsHelper; both denote one type.
 */
package unnamed

typealias EventTracker = AnalyticsHelper
