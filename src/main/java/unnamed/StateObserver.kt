package unnamed

import androidx.lifecycle.Observer
import co.solvaza.library.views.BaseApplication
import kotlinx.coroutines.Job

/** Marks remote config loaded once its load has ended, whatever the outcome. */
class StateObserver(private val application: BaseApplication, private val initJob: Job) : Observer<LoadState> {
    override fun onChanged(value: LoadState) {
        if (value == LoadState.START) return
        val state = (application.mediatorLiveData.value ?: MediatorState()).copy(isLoaded = true)
        application.mediatorLiveData.value = state
        if (state.isFinished) initJob.cancel()
    }
}
