/*
 * Pairs a fragment that may be null with a lambda that can create one.
 */
package co.solvaza.sonoscontroller.objects

import androidx.annotation.Keep
import androidx.fragment.app.Fragment

@Keep
class FragmentMaintain(
    var fragment: Fragment?,
    var creator: () -> Fragment?
)
