/*
 * A BaseEvent with id review_popup_no_button_click whose extra-info map holds one ConfigPair that
 * repeats that id as both key and value.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.BaseEvent
import unnamed.ConfigPair
import unnamed.MapHelper

@Keep
class TapRatingNo : BaseEvent(
    id = "review_popup_no_button_click",
    extraInfo = MapHelper.toMap(
        ConfigPair("review_popup_no_button_click", "review_popup_no_button_click")
    )
)
