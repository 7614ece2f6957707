/*
 * Gives fragments a nullable title and a helper that builds view models through the injected root
 * component's factory.
 */
package com.lorsara.ru.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lorsara.ru.di.Injector

abstract class BaseFragment : Fragment() {

    // region Variables
    protected var title: String? = null
    // endregion

    // region Methods

    protected fun <T : ViewModel> provideViewModel(modelClass: Class<T>): T {
        // The provider uses this fragment's own store, so each model is scoped to the fragment
        // rather than its activity.
        return ViewModelProvider(
            viewModelStore,
            Injector.rootComponent().getViewModelFactory()
        ).get(modelClass)
    }

    // endregion
}
