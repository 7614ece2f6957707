/*
 * Loads the prayers once, when the view model is created, and publishes their tags as State
 * through LiveData. Each change goes through updateState, which applies a reducer to the current
 * State on the main dispatcher, so the LiveData value is only ever set from the main thread.
 */
package com.lorsara.ru.ui.prayers_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorsara.ru.base.BaseViewModel
import com.lorsara.ru.business.PrayersRepository
import com.lorsara.ru.network.data.PrayerTag
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class PrayersTagsViewModel @Inject constructor(
    private val prayersRepository: PrayersRepository
) : BaseViewModel() {

    data class State(
        val dataset: List<PrayerTag>? = null,
    )

    /**
     * Declared above the init block so it already holds State() when loading starts.
     */
    private val _state: MutableLiveData<State> = MutableLiveData(
        State()
    )

    init {
        launch {
            val data = prayersRepository.prayers()
            updateState {
                copy(dataset = data.tags)
            }
        }
    }

    /**
     * Not null here, because _state starts with State() and only ever receives reducer results.
     */
    private val currentState get() = requireNotNull(_state.value)
    val state: LiveData<State> get() = _state
    private fun updateState(reducer: State.() -> State) = launch(Dispatchers.Main) {
        _state.value = reducer.invoke(currentState)
    }
}
