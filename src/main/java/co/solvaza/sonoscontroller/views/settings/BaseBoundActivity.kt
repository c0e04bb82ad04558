package co.solvaza.sonoscontroller.views.settings

typealias BaseBoundActivity = co.solvaza.sonoscontroller.base.BaseActivity
