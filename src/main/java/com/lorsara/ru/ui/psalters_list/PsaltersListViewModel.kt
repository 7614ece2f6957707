/*
 * Loads the psalters from PrayersRepository once, when the view model is created, and publishes
 * them as an immutable State through LiveData.
 */
package com.lorsara.ru.ui.psalters_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorsara.ru.base.BaseViewModel
import com.lorsara.ru.business.PrayersRepository
import com.lorsara.ru.network.data.SpasData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class PsaltersListViewModel @Inject constructor(
    private val prayersRepository: PrayersRepository
) : BaseViewModel() {

    data class State(
        val dataset: List<SpasData>? = null
    )

    private val _state = MutableLiveData(State())
    private val currentState: State get() = requireNotNull(_state.value)
    val state: LiveData<State> get() = _state

    /**
     * Each update is posted on the main dispatcher because LiveData.value may only be set on the
     * main thread; the reducer is applied to the latest state.
     */
    private fun updateState(reducer: State.() -> State) = launch(Dispatchers.Main) {
        _state.value = currentState.reducer()
    }

    init {
        launch {
            val psalters = prayersRepository.psalters()
            updateState { copy(dataset = psalters) }
        }
    }

}
