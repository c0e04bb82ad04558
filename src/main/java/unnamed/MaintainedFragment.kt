/*
 * Lets this package use another name for FragmentMaintain.
 */
package unnamed

import co.solvaza.sonoscontroller.objects.FragmentMaintain

typealias MaintainedFragment = FragmentMaintain
