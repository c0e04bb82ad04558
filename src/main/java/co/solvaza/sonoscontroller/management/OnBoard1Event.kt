/*
 * A BaseEvent with id onboardingscreen1_imp that passes EmptyExtraInfo.EMPTY_MAP as its extra
 * info.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.BaseEvent
import unnamed.EmptyExtraInfo

@Keep
class OnBoard1Event : BaseEvent(
    id = "onboardingscreen1_imp",
    extraInfo = EmptyExtraInfo.EMPTY_MAP
)
