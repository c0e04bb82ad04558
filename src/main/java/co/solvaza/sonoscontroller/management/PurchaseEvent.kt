/*
 * A BaseEvent with id Purchase whose extra-info map holds one ConfigPair using that id as both key
 * and value.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.BaseEvent
import unnamed.ConfigPair
import unnamed.MapHelper

@Keep
class PurchaseEvent : BaseEvent(
    id = "Purchase",
    extraInfo = MapHelper.toMap(
        ConfigPair("Purchase", "Purchase")
    )
)
