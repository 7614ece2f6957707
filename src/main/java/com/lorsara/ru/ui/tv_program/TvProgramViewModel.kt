/*
 * Fetches the TV program once when the view model is created and publishes it as an immutable
 * State through LiveData, where tvProgram stays null until the fetch completes.
 */
package com.lorsara.ru.ui.tv_program

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorsara.ru.base.BaseViewModel
import com.lorsara.ru.business.TvProgramRepository
import com.lorsara.ru.network.data.TvDayData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class TvProgramViewModel @Inject constructor(private val tvProgramRepository: TvProgramRepository) : BaseViewModel() {

    data class State(
        val tvProgram: List<TvDayData>? = null
    )

    val state: LiveData<State> = MutableLiveData(State())
    /**
     * This cannot fail because state starts as State() and updateState only writes non-null State
     * values.
     */
    private val currentState get() = requireNotNull(state.value)

    /**
     * Runs on the main dispatcher so the LiveData value is set on the main thread, reading
     * currentState only at that moment.
     */
    private fun updateState(reducer: State.() -> State): Job = launch(Dispatchers.Main) {
        (state as MutableLiveData).value = reducer(currentState)
    }

    init {
        launch {
            val programList = tvProgramRepository.tvProgram()
            updateState { copy(programList)}
        }
    }
}
