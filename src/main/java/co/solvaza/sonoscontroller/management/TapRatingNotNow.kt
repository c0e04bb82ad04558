/*
 * A BaseEvent with id review_popup_notNow_button_click, with camel case inside the id, whose
 * extra-info map holds one ConfigPair that repeats that exact id as both key and value.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.BaseEvent
import unnamed.ConfigPair
import unnamed.MapHelper

@Keep
class TapRatingNotNow : BaseEvent(
    id = "review_popup_notNow_button_click",
    extraInfo = MapHelper.toMap(
        ConfigPair(
            "review_popup_notNow_button_click",
            "review_popup_notNow_button_click"
        )
    )
)
