package co.solvaza.sonoscontroller.base

import androidx.navigation.fragment.NavHostFragment

/** The navigation host of My Music, whose graph comes in its arguments. */
class BaseNavHostFragment : NavHostFragment()
