/*
 * A BaseEvent with id onboardingscreen3_imp that passes EmptyExtraInfo.EMPTY_MAP as its extra
 * info.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.BaseEvent
import unnamed.EmptyExtraInfo

@Keep
class OnBoard3Event : BaseEvent(
    id = "onboardingscreen3_imp",
    extraInfo = EmptyExtraInfo.EMPTY_MAP
)
