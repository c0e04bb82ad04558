package unnamed

import co.solvaza.library.views.BaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Start-up's time limit: when config and billing have not both answered in time, start-up finishes anyway. */
fun InitCoroutine(application: BaseApplication): suspend CoroutineScope.() -> Unit = {
    delay(InitTimeout.MILLIS)
    val state = application.mediatorLiveData.value ?: MediatorState()
    application.mediatorLiveData.postValue(state.copy(isFinished = true))
}

object InitTimeout {
    const val MILLIS = 10_000L
}
