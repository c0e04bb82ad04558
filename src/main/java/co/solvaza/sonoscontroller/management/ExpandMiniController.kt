/*
 * Carries one read-only Boolean, isPlayMusic, which is fixed when the object is built.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

@Keep
class ExpandMiniController(val isPlayMusic: Boolean)
