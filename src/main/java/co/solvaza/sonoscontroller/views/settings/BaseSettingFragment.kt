package co.solvaza.sonoscontroller.views.settings

typealias BaseSettingFragment = co.solvaza.library.views.setting.CommonSettingFragment
