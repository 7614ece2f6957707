/*
 * Keeps one LiveData search state that starts as Loading and becomes Success with the repository's
 * first page when the view model is created. Later query text replaces that state. Each accepted
 * request cancels the previous job, posts Loading, fetches, then posts Success. All writes to the
 * state go through Dispatchers.Main.
 */
package com.lorsara.ru.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorsara.ru.base.BaseViewModel
import com.lorsara.ru.business.MainRepository
import com.lorsara.ru.network.data.ProgramData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class SearchViewModel @Inject constructor(private val mainRepository: MainRepository) :
    BaseViewModel() {

    private val _state = MutableLiveData<State>(State.Loading)
    val state: LiveData<State>
        get() = _state

    /**
     * Holds the latest load so the next request can cancel it before starting its own.
     */
    var job: Job? = null

    sealed class State {
        object Loading : State()
        class Success(val results: List<ProgramData>) : State()
    }

    init {
        // Tracked like a search, so a search sent before the first page arrives cancels it.
        job = launch {
            val firstPage = mainRepository.programsFirstPage()
            withContext(Dispatchers.Main) {
                _state.value = State.Success(firstPage)
            }
        }
    }

    fun searchRequest(queryText: String) {
        // Queries of one or two characters match neither branch, so "ab" leaves the current state
        // and job untouched, while "abc" starts a search.
        if (queryText.isNotEmpty() && queryText.length >= 3) {
            job?.cancel()
            job = launch {
                // LiveData.value may only be set on the main thread, so each write switches there.
                withContext(Dispatchers.Main) {
                    _state.value = State.Loading
                }
                val searchResults = mainRepository.search(queryText)
                withContext(Dispatchers.Main) {
                    _state.value = State.Success(searchResults)
                }
            }
        } else if (queryText.isEmpty()) {
            job?.cancel()
            job = launch {
                withContext(Dispatchers.Main) {
                    _state.value = State.Loading
                }
                val firstPage =  mainRepository.programsFirstPage()
                withContext(Dispatchers.Main) {
                    _state.value = State.Success(firstPage)
                }
            }
        }

    }
}
