/*
 * A BaseEvent with id onboardingds_imp that passes EmptyExtraInfo.EMPTY_MAP as its extra info.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.BaseEvent
import unnamed.EmptyExtraInfo

@Keep
class StoreOnBoardEvent : BaseEvent(
    id = "onboardingds_imp",
    extraInfo = EmptyExtraInfo.EMPTY_MAP
)
