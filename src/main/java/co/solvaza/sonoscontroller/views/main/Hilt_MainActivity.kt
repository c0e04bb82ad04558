package co.solvaza.sonoscontroller.views.main

import co.solvaza.sonoscontroller.base.BaseActivity

/** What Hilt generates for MainActivity: injection through the app-wide component, once. */
abstract class Hilt_MainActivity : BaseActivity()
