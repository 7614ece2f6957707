package com.lorsara.ru.ui.programs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.paging.InitialPagedList
import androidx.paging.PagedList
import com.lorsara.ru.base.BaseViewModel
import com.lorsara.ru.business.MainRepository
import com.lorsara.ru.network.data.ProgramData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow

class ProgramsViewModel @Inject constructor(
    mainRepository: MainRepository
) : BaseViewModel() {

    private val _state = MutableLiveData(State())
    private val currentState: State get() = requireNotNull(_state.value)
    val state: LiveData<State> = _state

    init {
        val liveData = mainRepository.programs()
        // One buffer slot lets tryEmit hand off from the callback without suspending. With no
        // replay, a list emitted before collection starts is lost.
        val channel = MutableSharedFlow<PagedList<ProgramData>>(
            extraBufferCapacity = 1
        )

        // Publishes the paged list once items are inserted at its start, then detaches
        val callback = object : PagedList.Callback() {
            override fun onChanged(position: Int, count: Int) {
                // do nothing
            }

            override fun onInserted(position: Int, count: Int) {
                // An insert at position 0 marks the first loaded page; detaching here keeps later
                // appended pages from publishing again.
                if (position == 0) {
                    liveData.value?.removeWeakCallback(this)
                    channel.tryEmit(liveData.value!!)
                }
            }

            override fun onRemoved(position: Int, count: Int) {
                // do nothing
            }
        }

        // observeForever must run on the main thread. Each new PagedList gets the callback.
        // Paging 3 first hands over an empty placeholder, then a list whose first page is already
        // loaded (empty when the load failed): that counts as its insert at position 0.
        launch(Dispatchers.Main) {
            val observer = Observer<PagedList<ProgramData>> { pagedList ->
                pagedList.addWeakCallback(null, callback)
                if (pagedList !is InitialPagedList<*, *>) callback.onInserted(0, pagedList.size)
            }
            liveData.observeForever(observer)
            // Removed when the view model is cleared, so the repository's list lets it go.
            addCloseable { liveData.removeObserver(observer) }
        }

        launch {
            channel.collect { pagedList ->
                updateState {
                    copy(dataset = pagedList)
                }
            }
        }
    }

    /**
     * LiveData.value may only be set on the main thread. The reducer receives the current state.
     */
    fun updateState(reducer: State.() -> State) = launch(Dispatchers.Main) {
        _state.value = reducer(currentState)
    }

    data class State(
        val dataset: PagedList<ProgramData>? = null
    )
}
