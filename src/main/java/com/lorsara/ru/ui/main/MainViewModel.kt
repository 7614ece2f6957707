/*
 * Builds the main screen's dataset by combining slides, the paged program list and the calendar
 * into one list held in LiveData state. When the view model is created, update reads the
 * online-mode setting, applies it to the cache interceptor and collects all three sources. The
 * program list is handed over only after its first page is inserted. Each combined result replaces
 * the dataset and shows a snackbar for the current mode, while turnOfflineMode also loads prayers,
 * akathists, psalters and the TV program.
 */
package com.lorsara.ru.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.InitialPagedList
import androidx.paging.PagedList
import com.lorsara.ru.R
import com.lorsara.ru.base.BaseViewModel
import com.lorsara.ru.base.RootHelper
import com.lorsara.ru.business.MainRepository
import com.lorsara.ru.business.PrayersRepository
import com.lorsara.ru.business.SettingsRepository
import com.lorsara.ru.business.TvProgramRepository
import com.lorsara.ru.network.data.ProgramData
import com.lorsara.ru.network.data.PagedProgramsBlockData
import com.lorsara.ru.network.data.SpasData
import com.lorsara.ru.utils.CacheInterceptor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flow

class MainViewModel @Inject constructor(
    private val mainRepository: MainRepository,
    private val prayersRepository: PrayersRepository,
    private val interceptor: CacheInterceptor,
    private val settingsRepository: SettingsRepository,
    private val tvProgramRepository: TvProgramRepository,
    internal val rootHelper: RootHelper,
) : BaseViewModel() {

    data class State(
        val dataset: List<SpasData>? = null,
        val isOnlineMode: Boolean = true
    )

    private val _state = MutableLiveData(State())
    /**
     * _state starts with State() and is only ever set to a reducer's result, so its value is not
     * null here.
     */
    private val currentState get() = requireNotNull(_state.value)
    val state: LiveData<State> get() = _state

    init {
        update()
    }

    private fun update() {
        val isOnlineMode = settingsRepository.isOnlineMode()

        val slidesFlow = flow { emit(mainRepository.slides()) }
        val calendarFlow = flow { emit(mainRepository.calendar()) }

        val pagedList = mainRepository.programs()
        // The buffer of one lets tryEmit, called from a callback that cannot suspend, store a
        // value while the collector is busy.
        val programsFlow = MutableSharedFlow<PagedList<ProgramData>>(
            replay = 0,
            extraBufferCapacity = 1
        )
        // Emits the programs list once its first page is inserted, then detaches
        val callback = object : PagedList.Callback() {
            override fun onInserted(position: Int, count: Int) {
                // Only the first page arrives at position 0. Later appends at other positions are
                // ignored, so the list is emitted once.
                if (position == 0) {
                    pagedList.value?.removeWeakCallback(this)
                    programsFlow.tryEmit(pagedList.value!!)
                }
            }

            override fun onChanged(position: Int, count: Int) {}

            override fun onRemoved(position: Int, count: Int) {}
        }
        launch(Dispatchers.Main) {
            // observeForever must run on the main thread.
            // Paging 3 first hands over an empty placeholder, then a list whose first page is
            // already loaded (empty when the load failed): that counts as its insert at position 0.
            pagedList.observeForever {
                it.addWeakCallback(null, callback)
                // InitialPagedList is the empty placeholder, so it is skipped.
                if (it !is InitialPagedList<*, *>) callback.onInserted(0, it.size)
            }
        }

        val flows = arrayListOf<Flow<Any>>(slidesFlow, programsFlow)
        flows.add(calendarFlow)

        launch {
            // This is set before collecting because the flows are cold: slides() and calendar()
            // run only once collection starts.
            interceptor.forceNetwork = isOnlineMode

            // combineTransform emits only after every flow has emitted at least once. Wrapping the
            // array in a list makes result[0] hold the values in order: slides, programs,
            // calendar.
            combineTransform<Any, List<Array<Any>>>(flows) { emit(listOf(it)) }
                .collect { result ->
                    updateState {
                        // Page lists are wrapped in PagedProgramsBlockData; values of any other type
                        // are dropped.
                        copy(dataset = result[0].mapNotNull {
                            when (it) {
                                is PagedList<*> -> PagedProgramsBlockData(it as PagedList<ProgramData>)
                                is SpasData -> it
                                else -> null
                            }
                        }, isOnlineMode = isOnlineMode)
                    }
                    // This runs after every combined emission, not only once.
                    if (isOnlineMode) {
                        rootHelper.showSnackbarIfNeeded(R.string.online_mode, R.color.green)
                    } else {
                        rootHelper.showSnackbarIfNeeded(R.string.offline_mode, R.color.red_light)
                    }
                }
        }
    }

    /**
     * The new setting does not reach state.isOnlineMode, which only update sets, and update runs
     * only from init. The repository results are not used here.
     */
    fun turnOfflineMode() {
        settingsRepository.setOnlineMode(false)
        launch {
            prayersRepository.prayers()
            prayersRepository.akathists()
            prayersRepository.psalters()
            tvProgramRepository.tvProgram()
        }
    }

    fun turnOnlineMode() {
        settingsRepository.setOnlineMode(true)
    }

    /**
     * The reducer runs on the main thread, so reading currentState and writing _state.value stay
     * on one thread. The returned Job lets a caller wait for the write.
     */
    internal fun updateState(reducer: State.() -> State): Job {
        return launch(Dispatchers.Main) {
            _state.value = reducer(currentState)
        }
    }
}
