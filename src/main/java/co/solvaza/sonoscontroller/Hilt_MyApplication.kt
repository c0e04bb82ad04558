package co.solvaza.sonoscontroller

import co.solvaza.library.views.BaseApplication
import unnamed.ComponentProvider

/** What Hilt generates for MyApplication: the app-wide component, which injects the application before its start-up runs. */
abstract class Hilt_MyApplication : BaseApplication(), ComponentProvider {
    private val component by lazy { ApplicationComponent(this) }

    override fun generatedComponent(): Any = component

    override fun onCreate() {
        component.inject(this)
        super.onCreate()
    }
}
