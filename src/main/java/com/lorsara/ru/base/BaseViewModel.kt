/*
 * Gives view models a launch helper that runs coroutines in viewModelScope, on Dispatchers.Default
 * unless another context is given. Any uncaught failure is sent back to the main thread and passed
 * to handleException, which subclasses may override and which by default logs through Timber.
 */
package com.lorsara.ru.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

open class BaseViewModel : ViewModel() {

    private val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // This goes through the class's own launch, so it runs only while viewModelScope is
            // active.
            launch(Dispatchers.Main) { handleException(exception) }
        }
    }

    protected fun launch(
        context: CoroutineContext = Dispatchers.Default,
        block: suspend CoroutineScope.() -> Unit
    ): Job = viewModelScope.launch(context + exceptionHandler, block = block)

    protected open fun handleException(throwable: Throwable) {
        Timber.e(throwable)
    }
}
