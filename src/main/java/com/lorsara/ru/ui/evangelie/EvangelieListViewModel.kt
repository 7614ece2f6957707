/*
 * Loads a fixed number of evangelies from PrayersRepository when created and publishes them as a
 * State through LiveData. Every change goes through updateState, which applies a reducer to the
 * current state on the main dispatcher.
 */
package com.lorsara.ru.ui.evangelie

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorsara.ru.base.BaseViewModel
import com.lorsara.ru.business.PrayersRepository
import com.lorsara.ru.network.data.SpasData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

class EvangelieListViewModel @Inject constructor(
    private val prayersRepository: PrayersRepository
) : BaseViewModel() {
    data class State(
        val dataset: List<SpasData>? = null
    )

    private val _state = MutableLiveData(State())
    private val currentState: State
        get() = requireNotNull(_state.value)
    val state: LiveData<State> = _state

    init {
        launch {
            // Load all evangelies in parallel, then collect them in order
            val data = (1..EVANGELIES_COUNT).map {
                async { prayersRepository.evangelie(it) }
            }.map {
                it.await()
            }

            updateState {
                it.copy(
                    dataset = data
                )
            }
        }
    }

    /**
     * LiveData.value must be set on the main thread, hence Dispatchers.Main; the reducer sees the
     * state as it is when it runs.
     */
    private fun updateState(reducer: (State) -> State): Job = launch(Dispatchers.Main) {
        _state.value = reducer(currentState)
    }

    companion object {
        private const val EVANGELIES_COUNT = 4
    }
}
