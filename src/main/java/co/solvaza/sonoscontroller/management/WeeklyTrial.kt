/*
 * Builds a BaseEvent with id Weekly_trial whose extra-info map holds one entry, the key type
 * paired with the given string.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.BaseEvent
import unnamed.ConfigPair
import unnamed.MapHelper

@Keep
class WeeklyTrial(type: String) : BaseEvent(
    id = "Weekly_trial",
    extraInfo = MapHelper.toMap(ConfigPair("type", type))
)
