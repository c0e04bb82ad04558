package co.solvaza.sonoscontroller.services

import android.app.Service
import co.solvaza.sonoscontroller.ApplicationComponent
import unnamed.ComponentProvider

/** What Hilt generates for ClearTasksService: injection through the app-wide component when the service is created. */
abstract class Hilt_ClearTasksService : Service() {
    override fun onCreate() {
        ((application as ComponentProvider).generatedComponent() as ApplicationComponent).inject(this)
        super.onCreate()
    }
}
