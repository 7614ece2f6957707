/*
 * Wraps LiveData so that each value set reaches at most one observer callback: setValue raises a
 * pending flag, and the wrapped observer clears that flag atomically before forwarding.
 */
package com.lorsara.ru.utils.events

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.lorsara.ru.utils.mvvm.events.Event
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * Позволяет передавать события, которые должны быть использованы один раз.
 */
class SingleLiveEvent<T> : MutableLiveData<Event<T>>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in Event<T>>) {
        if (hasActiveObservers()) {
            Timber.w("Multiple observers registered but only one will be notified of changes.")
        }

        // Наблюдатель будет вызван, только если установлен флаг pending.
        super.observe(owner, { event ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(event)
            }
        })
    }

    override fun setValue(t: Event<T>?) {
        // The flag is raised before super.setValue dispatches. The first wrapped observer to clear
        // it gets the event, and any other observer skips this value.
        pending.set(true)
        super.setValue(t)
    }
}
