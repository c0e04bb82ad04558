package co.solvaza.sonoscontroller.views.settings

typealias BaseFragment<VB> = co.solvaza.sonoscontroller.base.BaseFragment<VB>
