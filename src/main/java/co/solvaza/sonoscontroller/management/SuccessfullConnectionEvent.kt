/*
 * Defines a BaseEvent with id Successfull_connection, spelled as shown, whose extra-info map holds
 * one ConfigPair with that id as both key and value.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.BaseEvent
import unnamed.ConfigPair
import unnamed.MapHelper

@Keep
class SuccessfullConnectionEvent : BaseEvent(
    id = "Successfull_connection",
    extraInfo = MapHelper.toMap(
        ConfigPair("Successfull_connection", "Successfull_connection")
    )
)
