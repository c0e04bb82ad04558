/*
 * A BaseEvent with id onboardingscreen2_imp that passes EmptyExtraInfo.EMPTY_MAP as its extra
 * info.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.BaseEvent
import unnamed.EmptyExtraInfo

@Keep
class OnBoard2Event : BaseEvent(
    id = "onboardingscreen2_imp",
    extraInfo = EmptyExtraInfo.EMPTY_MAP
)
