/*
 * Forwards a question to the repository inside the base view model's launch block and posts the
 * result to a single-live event that the fragment observes.
 */
package com.lorsara.ru.ui.ask_priest

import com.lorsara.ru.base.BaseViewModel
import com.lorsara.ru.business.MainRepository
import com.lorsara.ru.utils.events.SingleLiveEvent
import com.lorsara.ru.utils.mvvm.events.Event
import javax.inject.Inject

class AskPriestViewModel @Inject constructor(
    private val mainRepository: MainRepository
) : BaseViewModel() {

    val feedbackResultEvent = SingleLiveEvent<FeedbackResult>()

    fun askPriest(name : String, email : String, message : String) {
        launch {
            mainRepository.askPriest(name, email, message)
            // Runs only after the repository call returns without throwing.
            feedbackResultEvent.postValue(Event(FeedbackResult(true)))
        }
    }

    class FeedbackResult(val success : Boolean)
}
