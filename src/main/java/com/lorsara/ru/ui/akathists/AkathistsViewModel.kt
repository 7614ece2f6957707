/*
 * Loads the akathist list once, when the view model is created, and publishes it through LiveData.
 * The state starts with a null dataset, and the init coroutine's result is applied through
 * updateState.
 */
package com.lorsara.ru.ui.akathists

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorsara.ru.base.BaseViewModel
import com.lorsara.ru.business.PrayersRepository
import com.lorsara.ru.network.data.SpasData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class AkathistsViewModel @Inject constructor(
    private val prayersRepository: PrayersRepository
) : BaseViewModel() {

    private val _state = MutableLiveData(State())
    /**
     * Never null, since _state starts with State() and is only ever given reducer results.
     */
    private val currentState get() = requireNotNull(_state.value)
    val state: LiveData<State> get() = _state

    /**
     * Reads and writes the value on the main dispatcher, so each reducer sees the result of the
     * one before it.
     */
    private fun updateState(reducer: State.() -> State): Job = launch(Dispatchers.Main) {
        _state.value = currentState.reducer()
    }

    init {
        launch {
            val akathists = prayersRepository.akathists()
            updateState {
                copy(dataset = akathists)
            }
        }
    }

    data class State(
        val dataset: List<SpasData>? = null
    )
}
