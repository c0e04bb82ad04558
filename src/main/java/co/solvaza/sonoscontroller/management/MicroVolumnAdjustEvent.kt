/*
 * Defines a BaseEvent with id Micro_volumn_adjust and an extra-info map of one ConfigPair that
 * uses that id as both key and value.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.BaseEvent
import unnamed.ConfigPair
import unnamed.MapHelper

@Keep
class MicroVolumnAdjustEvent : BaseEvent(
    id = "Micro_volumn_adjust",
    extraInfo = MapHelper.toMap(
        ConfigPair("Micro_volumn_adjust", "Micro_volumn_adjust")
    )
)
