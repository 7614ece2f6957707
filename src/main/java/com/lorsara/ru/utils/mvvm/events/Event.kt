package com.lorsara.ru.utils.mvvm.events

/**
 * Используется как обертка для данных, которые отображаются как [androidx.lifecycle.LiveData] из
 * ViewModel, позволяющий обрабатывать данные только один раз.
 */
open class Event<out T>(private val content: T) {
    /**
     * peekContent ignores this flag.
     */
    private var hasBeenHandled = false

    /**
     * Получает содержимое, если оно еще не было обработано.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) null
        else {
            // The first caller consumes the content; later calls get null.
            hasBeenHandled = true
            content
        }
    }

    /**
     * Получает содержимое, даже если оно уже обработано.
     */
    fun peekContent(): T = content
}
