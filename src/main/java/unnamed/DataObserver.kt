/*
 * Each billing state change reaches onChanged, which updates the application's shared mediator
 * state.
 */
package unnamed

import androidx.lifecycle.Observer
import co.solvaza.library.views.BaseApplication
import kotlinx.coroutines.Job

/** Marks start-up finished once billing has answered: connected, or failed to connect. */
class DataObserver(private val application: BaseApplication, private val initJob: Job) : Observer<ConnectionState> {
    override fun onChanged(value: ConnectionState) {
        // Any other state, such as LOADING or STOP, leaves the mediator state untouched.
        if (value.connectionState != ConnectionStatus.CONNECTED && value.connectionState != ConnectionStatus.CONNECT_FAIL) return
        // With no mediator value yet, a default MediatorState is copied, so the other flags keep
        // their values.
        val state = (application.mediatorLiveData.value ?: MediatorState()).copy(isFinished = true)
        application.mediatorLiveData.value = state
        // Once loading is also done, start-up is complete and initJob is cancelled.
        if (state.isLoaded) initJob.cancel()
    }
}
