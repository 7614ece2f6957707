/*
 * Builds ViewModels from an injected map of class to provider. The exact class key is tried first,
 * then the first registered class, in map iteration order, that the requested type is assignable
 * from. A class with no match throws IllegalArgumentException.
 */
package com.lorsara.ru.di.modules.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lorsara.ru.di.scopes.RootScope
import javax.inject.Inject
import javax.inject.Provider

@RootScope
class ViewModelFactory @Inject constructor(
    private val creators: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator: Provider<out ViewModel>? = creators[modelClass]
        if (creator == null) {
            for (entry in creators.entries) {
                // A request for a supertype or interface can be served by a registered subclass;
                // when several match, iteration order decides which one.
                if (modelClass.isAssignableFrom(entry.key)) {
                    creator = entry.value
                    break
                }
            }
            if (creator == null) throw IllegalArgumentException("unknown model class $modelClass")
        }
        return creator.get() as T
    }
}
