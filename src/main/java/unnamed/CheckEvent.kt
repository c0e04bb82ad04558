/*
 * Three check-event constants; their ordinals follow declaration order, 0 to 2.
 */
package unnamed

enum class CheckEvent {
    CHECK_EVENT_POPUP_SECURITY,
    CHECK_EVENT_CRASH,
    CHECK_EVENT_POPUP
}
