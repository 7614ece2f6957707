/*
 * Puts each screen's ViewModel into a Dagger multibound map keyed by its own class; that map is
 * the one ViewModelFactory receives. It also binds ViewModelFactory as the
 * ViewModelProvider.Factory. The methods are abstract, and Dagger resolves each parameter type
 * from its other bindings. A new screen needs its own @Binds @IntoMap method with a matching
 * @ViewModelKey, or the factory throws for that class.
 */
package com.lorsara.ru.di.modules.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lorsara.ru.ui.about.AboutViewModel
import com.lorsara.ru.ui.akathists.AkathistsViewModel
import com.lorsara.ru.ui.ask_priest.AskPriestViewModel
import com.lorsara.ru.ui.content.ContentViewModel
import com.lorsara.ru.ui.evangelie.EvangelieContentViewModel
import com.lorsara.ru.ui.evangelie.EvangelieListViewModel
import com.lorsara.ru.ui.live.LiveViewModel
import com.lorsara.ru.ui.main.MainViewModel
import com.lorsara.ru.ui.prayers_list.PrayersTagsViewModel
import com.lorsara.ru.ui.programs.ProgramsViewModel
import com.lorsara.ru.ui.psalters_list.PsaltersListViewModel
import com.lorsara.ru.ui.search.SearchViewModel
import com.lorsara.ru.ui.tv_program.TvProgramViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface ViewModelModule {

    /**
     * The key class and the parameter type must match, because the factory casts the provider's
     * result to the requested class without a check; a mismatch would surface later as a
     * ClassCastException at the caller.
     */
    @ViewModelKey(MainViewModel::class)
    @IntoMap
    @Binds
    fun bindMainViewModel(viewModel: MainViewModel): ViewModel

    @ViewModelKey(PsaltersListViewModel::class)
    @IntoMap
    @Binds
    fun bindPsaltersListViewModel(viewModel: PsaltersListViewModel): ViewModel

    @ViewModelKey(AkathistsViewModel::class)
    @IntoMap
    @Binds
    fun bindAkathistsViewModel(viewModel: AkathistsViewModel): ViewModel

    @ViewModelKey(PrayersTagsViewModel::class)
    @IntoMap
    @Binds
    fun bindPrayersTagsViewModel(viewModel: PrayersTagsViewModel): ViewModel

    @ViewModelKey(ContentViewModel::class)
    @IntoMap
    @Binds
    fun bindContentViewModel(viewModel: ContentViewModel): ViewModel

    @ViewModelKey(EvangelieContentViewModel::class)
    @IntoMap
    @Binds
    fun bindEvangelieContentViewModel(viewModel: EvangelieContentViewModel): ViewModel

    @ViewModelKey(EvangelieListViewModel::class)
    @IntoMap
    @Binds
    fun bindEvangelieListViewModel(viewModel: EvangelieListViewModel): ViewModel

    @ViewModelKey(TvProgramViewModel::class)
    @IntoMap
    @Binds
    fun bindTvProgramViewModel(viewModel: TvProgramViewModel): ViewModel

    @ViewModelKey(AboutViewModel::class)
    @IntoMap
    @Binds
    fun bindAboutViewModel(viewModel: AboutViewModel): ViewModel

    @ViewModelKey(SearchViewModel::class)
    @IntoMap
    @Binds
    fun bindSearchViewModel(viewModel: SearchViewModel): ViewModel

    @ViewModelKey(LiveViewModel::class)
    @IntoMap
    @Binds
    fun bindLiveViewModel(viewModel: LiveViewModel): ViewModel

    @ViewModelKey(ProgramsViewModel::class)
    @IntoMap
    @Binds
    fun bindProgramsViewModel(viewModel: ProgramsViewModel): ViewModel

    @ViewModelKey(AskPriestViewModel::class)
    @IntoMap
    @Binds
    fun bindAskPriestViewModel(viewModel: AskPriestViewModel): ViewModel

    @Binds
    fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

}
