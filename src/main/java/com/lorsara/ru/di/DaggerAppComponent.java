/*
 * Builds the app's object graph in two levels. Builder collects four modules and creates an
 * AppComponentImpl, whose initialize wires the network, parsing, storage and repository providers.
 * RootComponentImpl is obtained through rootModuleBuilder with a RootModule. It adds a context, a
 * RootHelper, thirteen ViewModel providers gathered into a class-keyed map, and a ViewModelFactory
 * over that map. Providers wrapped in DoubleCheck hand out one instance per component object,
 * while unwrapped ones build a new object on each get. The root level reads the app level's
 * provider fields directly, so every RootComponentImpl made from one AppComponentImpl shares its
 * repositories, SharedPreferences and HTTP client.
 */
package com.lorsara.ru.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorsara.ru.MainActivity;
import com.lorsara.ru.base.RootHelper;
import com.lorsara.ru.business.MainRepository;
import com.lorsara.ru.business.MainRepository_Factory;
import com.lorsara.ru.business.PrayersRepository;
import com.lorsara.ru.business.PrayersRepository_Factory;
import com.lorsara.ru.business.SettingsRepository;
import com.lorsara.ru.business.SettingsRepository_Factory;
import com.lorsara.ru.business.TvProgramRepository;
import com.lorsara.ru.business.TvProgramRepository_Factory;
import com.lorsara.ru.di.modules.AppModule;
import com.lorsara.ru.di.modules.AppModule_ProvideContextFactory;
import com.lorsara.ru.di.modules.NetworkModule;
import com.lorsara.ru.di.modules.NetworkModule_ProvideApiFactory;
import com.lorsara.ru.di.modules.NetworkModule_ProvideConverterFactoryFactory;
import com.lorsara.ru.di.modules.NetworkModule_ProvideHttpClientFactory;
import com.lorsara.ru.di.modules.NetworkModule_ProvideSimpleApiFactory;
import com.lorsara.ru.di.modules.ParserModule;
import com.lorsara.ru.di.modules.ParserModule_ProvideGsonFactory;
import com.lorsara.ru.di.modules.RootModule;
import com.lorsara.ru.di.modules.RootModule_ProvideContextFactory;
import com.lorsara.ru.di.modules.RootModule_ProvideRootHelperFactory;
import com.lorsara.ru.di.modules.StorageModule;
import com.lorsara.ru.di.modules.StorageModule_ProvideSharedPreferencesFactory;
import com.lorsara.ru.di.modules.mvvm.ViewModelFactory;
import com.lorsara.ru.di.modules.mvvm.ViewModelFactory_Factory;
import com.lorsara.ru.network.ApiService;
import com.lorsara.ru.network.SimpleApiService;
import com.lorsara.ru.preferences.CacheHelper;
import com.lorsara.ru.preferences.CacheHelper_Factory;
import com.lorsara.ru.preferences.PreferencesManager;
import com.lorsara.ru.preferences.PreferencesManager_Factory;
import com.lorsara.ru.ui.about.AboutViewModel;
import com.lorsara.ru.ui.about.AboutViewModel_Factory;
import com.lorsara.ru.ui.akathists.AkathistsViewModel;
import com.lorsara.ru.ui.akathists.AkathistsViewModel_Factory;
import com.lorsara.ru.ui.ask_priest.AskPriestViewModel;
import com.lorsara.ru.ui.ask_priest.AskPriestViewModel_Factory;
import com.lorsara.ru.ui.content.ContentFragment;
import com.lorsara.ru.ui.content.ContentFragment_MembersInjector;
import com.lorsara.ru.ui.content.ContentViewModel;
import com.lorsara.ru.ui.content.ContentViewModel_Factory;
import com.lorsara.ru.ui.evangelie.EvangelieContentFragment;
import com.lorsara.ru.ui.evangelie.EvangelieContentFragment_MembersInjector;
import com.lorsara.ru.ui.evangelie.EvangelieContentViewModel;
import com.lorsara.ru.ui.evangelie.EvangelieContentViewModel_Factory;
import com.lorsara.ru.ui.evangelie.EvangelieListViewModel;
import com.lorsara.ru.ui.evangelie.EvangelieListViewModel_Factory;
import com.lorsara.ru.ui.live.LiveViewModel;
import com.lorsara.ru.ui.live.LiveViewModel_Factory;
import com.lorsara.ru.ui.main.MainFragment;
import com.lorsara.ru.ui.main.MainFragment_MembersInjector;
import com.lorsara.ru.ui.main.MainViewModel;
import com.lorsara.ru.ui.main.MainViewModel_Factory;
import com.lorsara.ru.ui.main.ProgramsDataSourceFactory;
import com.lorsara.ru.ui.main.ProgramsDataSourceFactory_Factory;
import com.lorsara.ru.ui.prayers_list.PrayersTagsViewModel;
import com.lorsara.ru.ui.prayers_list.PrayersTagsViewModel_Factory;
import com.lorsara.ru.ui.program.ProgramFragment;
import com.lorsara.ru.ui.program.ProgramFragment_MembersInjector;
import com.lorsara.ru.ui.programs.ProgramsViewModel;
import com.lorsara.ru.ui.programs.ProgramsViewModel_Factory;
import com.lorsara.ru.ui.psalters_list.PsaltersListViewModel;
import com.lorsara.ru.ui.psalters_list.PsaltersListViewModel_Factory;
import com.lorsara.ru.ui.search.SearchFragment;
import com.lorsara.ru.ui.search.SearchFragment_MembersInjector;
import com.lorsara.ru.ui.search.SearchViewModel;
import com.lorsara.ru.ui.search.SearchViewModel_Factory;
import com.lorsara.ru.ui.tv_program.TvProgramViewModel;
import com.lorsara.ru.ui.tv_program.TvProgramViewModel_Factory;
import com.lorsara.ru.utils.CacheInterceptor;
import com.lorsara.ru.utils.CacheInterceptor_Factory;
import com.lorsara.ru.utils.IntentHelper;
import com.lorsara.ru.utils.IntentHelper_Factory;
import com.lorsara.ru.utils.NetworkUtils;
import com.lorsara.ru.utils.NetworkUtils_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;

public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * appModule must be set on the returned Builder before build; the other modules are optional.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Tied to the AppComponentImpl that created it, so the RootComponentImpl it builds uses that
   * component's app-level providers.
   */
  private static final class RootComponentBuilder implements RootComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private RootModule rootModule;

    private RootComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public RootComponentBuilder rootModule(RootModule rootModule) {
      // Rejects null at once with a NullPointerException rather than waiting for build.
      this.rootModule = Preconditions.checkNotNull(rootModule);
      return this;
    }

    @Override
    public RootComponent build() {
      // Throws IllegalStateException when rootModule was never set, because the context and
      // RootHelper providers are created from it.
      Preconditions.checkBuilderRequirement(rootModule, RootModule.class);
      return new RootComponentImpl(appComponentImpl, rootModule);
    }
  }

  private static final class RootComponentImpl implements RootComponent {
    private final AppComponentImpl appComponentImpl;

    private final RootComponentImpl rootComponentImpl = this;

    /**
     * Kept apart from AppComponentImpl's context provider: this one comes from RootModule and is
     * memoized per RootComponentImpl, and only IntentHelper here draws on it.
     */
    private Provider<Context> provideContextProvider;

    /**
     * One RootHelper per RootComponentImpl, shared by the ViewModels that take it and by each
     * fragment injected through this component.
     */
    private Provider<RootHelper> provideRootHelperProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<LiveViewModel> liveViewModelProvider;

    private Provider<TvProgramViewModel> tvProgramViewModelProvider;

    private Provider<ProgramsViewModel> programsViewModelProvider;

    private Provider<IntentHelper> intentHelperProvider;

    private Provider<AboutViewModel> aboutViewModelProvider;

    private Provider<AskPriestViewModel> askPriestViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<ContentViewModel> contentViewModelProvider;

    private Provider<PrayersTagsViewModel> prayersTagsViewModelProvider;

    private Provider<AkathistsViewModel> akathistsViewModelProvider;

    private Provider<PsaltersListViewModel> psaltersListViewModelProvider;

    private Provider<EvangelieListViewModel> evangelieListViewModelProvider;

    private Provider<EvangelieContentViewModel> evangelieContentViewModelProvider;

    /**
     * Raw-typed provider of the map from ViewModel class to that ViewModel's provider; the map
     * holds providers, so a ViewModel is built only when one of them is asked.
     */
    private Provider mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Providers are wired once here, and nothing is created until get is called on one of them.
     */
    private RootComponentImpl(AppComponentImpl appComponentImpl, RootModule rootModuleParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(rootModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final RootModule rootModuleParam) {
      // Fields are assigned in dependency order. Each create call receives a provider field's
      // current value, so a provider must be set before any later line passes it on, or null would
      // be captured.
      this.provideContextProvider = DoubleCheck.provider(RootModule_ProvideContextFactory.create(rootModuleParam));
      this.provideRootHelperProvider = DoubleCheck.provider(RootModule_ProvideRootHelperFactory.create(rootModuleParam));
      // ViewModel providers are not wrapped in DoubleCheck, so each get builds a fresh ViewModel
      // from the shared repositories and the one RootHelper.
      this.mainViewModelProvider = MainViewModel_Factory.create(appComponentImpl.mainRepositoryProvider, appComponentImpl.prayersRepositoryProvider, appComponentImpl.cacheInterceptorProvider, appComponentImpl.settingsRepositoryProvider, appComponentImpl.tvProgramRepositoryProvider, provideRootHelperProvider);
      this.liveViewModelProvider = LiveViewModel_Factory.create(provideRootHelperProvider);
      this.tvProgramViewModelProvider = TvProgramViewModel_Factory.create(appComponentImpl.tvProgramRepositoryProvider);
      this.programsViewModelProvider = ProgramsViewModel_Factory.create(appComponentImpl.mainRepositoryProvider);
      // Memoized, so all AboutViewModel instances receive the same IntentHelper.
      this.intentHelperProvider = DoubleCheck.provider(IntentHelper_Factory.create(provideContextProvider));
      this.aboutViewModelProvider = AboutViewModel_Factory.create(intentHelperProvider);
      this.askPriestViewModelProvider = AskPriestViewModel_Factory.create(appComponentImpl.mainRepositoryProvider);
      this.searchViewModelProvider = SearchViewModel_Factory.create(appComponentImpl.mainRepositoryProvider);
      this.contentViewModelProvider = ContentViewModel_Factory.create(appComponentImpl.settingsRepositoryProvider, provideRootHelperProvider);
      this.prayersTagsViewModelProvider = PrayersTagsViewModel_Factory.create(appComponentImpl.prayersRepositoryProvider);
      this.akathistsViewModelProvider = AkathistsViewModel_Factory.create(appComponentImpl.prayersRepositoryProvider);
      this.psaltersListViewModelProvider = PsaltersListViewModel_Factory.create(appComponentImpl.prayersRepositoryProvider);
      this.evangelieListViewModelProvider = EvangelieListViewModel_Factory.create(appComponentImpl.prayersRepositoryProvider);
      this.evangelieContentViewModelProvider = EvangelieContentViewModel_Factory.create(appComponentImpl.settingsRepositoryProvider, provideRootHelperProvider, appComponentImpl.prayersRepositoryProvider);
      // The builder is sized for exactly the thirteen put calls that follow; the casts to raw
      // Provider let providers of different ViewModel types go into one map keyed by class.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.builder(13).put(MainViewModel.class, (Provider) mainViewModelProvider).put(LiveViewModel.class, (Provider) liveViewModelProvider).put(TvProgramViewModel.class, (Provider) tvProgramViewModelProvider).put(ProgramsViewModel.class, (Provider) programsViewModelProvider).put(AboutViewModel.class, (Provider) aboutViewModelProvider).put(AskPriestViewModel.class, (Provider) askPriestViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(ContentViewModel.class, (Provider) contentViewModelProvider).put(PrayersTagsViewModel.class, (Provider) prayersTagsViewModelProvider).put(AkathistsViewModel.class, (Provider) akathistsViewModelProvider).put(PsaltersListViewModel.class, (Provider) psaltersListViewModelProvider).put(EvangelieListViewModel.class, (Provider) evangelieListViewModelProvider).put(EvangelieContentViewModel.class, (Provider) evangelieContentViewModelProvider).build();
      // Memoized, so getViewModelFactory returns the same ViewModelFactory on every call for this
      // RootComponentImpl.
      this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    /**
     * Sets nothing on the activity; the call has no effect.
     */
    @Override
    public void inject(MainActivity mainActivity) {
    }

    @Override
    public void inject(MainFragment mainFragment) {
      injectMainFragment(mainFragment);
    }

    @Override
    public void inject(EvangelieContentFragment evangelieContentFragment) {
      injectEvangelieContentFragment(evangelieContentFragment);
    }

    @Override
    public void inject(SearchFragment searchFragment) {
      injectSearchFragment(searchFragment);
    }

    @Override
    public void inject(ProgramFragment programFragment) {
      injectProgramFragment(programFragment);
    }

    @Override
    public void inject(ContentFragment contentFragment) {
      injectContentFragment(contentFragment);
    }

    @Override
    public ViewModelFactory getViewModelFactory() {
      return viewModelFactoryProvider.get();
    }

    @Override
    public SharedPreferences getSharedPreferences() {
      // Reads the app-level memoized provider, so all root components made from one
      // AppComponentImpl get the same SharedPreferences instance.
      return appComponentImpl.provideSharedPreferencesProvider.get();
    }

    @Override
    public SettingsRepository settingsRepository() {
      return appComponentImpl.settingsRepositoryProvider.get();
    }

    @Override
    public CacheHelper cacheHelper() {
      return appComponentImpl.cacheHelperProvider.get();
    }

    /**
     * Sets the fragment's RootHelper from the memoized provider and returns the same instance; the
     * four helpers below do the same for their fragment types.
     */
    private MainFragment injectMainFragment(MainFragment instance) {
      MainFragment_MembersInjector.injectRootHelper(instance, provideRootHelperProvider.get());
      return instance;
    }

    private EvangelieContentFragment injectEvangelieContentFragment(
        EvangelieContentFragment instance) {
      EvangelieContentFragment_MembersInjector.injectRootHelper(instance, provideRootHelperProvider.get());
      return instance;
    }

    private SearchFragment injectSearchFragment(SearchFragment instance) {
      SearchFragment_MembersInjector.injectRootHelper(instance, provideRootHelperProvider.get());
      return instance;
    }

    private ProgramFragment injectProgramFragment(ProgramFragment instance) {
      ProgramFragment_MembersInjector.injectRootHelper(instance, provideRootHelperProvider.get());
      return instance;
    }

    private ContentFragment injectContentFragment(ContentFragment instance) {
      ContentFragment_MembersInjector.injectRootHelper(instance, provideRootHelperProvider.get());
      return instance;
    }
  }

  /**
   * Holds the app-wide providers; RootComponentImpl reads its private fields directly, which works
   * because both classes are nested in the same outer class.
   */
  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    private Provider<Context> provideContextProvider;

    private Provider<CacheInterceptor> cacheInterceptorProvider;

    /**
     * Unscoped, so each get creates a new NetworkUtils from the memoized context.
     */
    private Provider<NetworkUtils> networkUtilsProvider;

    private Provider<OkHttpClient> provideHttpClientProvider;

    private Provider<Converter.Factory> provideConverterFactoryProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<ApiService> provideApiProvider;

    private Provider<ProgramsDataSourceFactory> programsDataSourceFactoryProvider;

    private Provider<MainRepository> mainRepositoryProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<SettingsRepository> settingsRepositoryProvider;

    private Provider<SimpleApiService> provideSimpleApiProvider;

    private Provider<PrayersRepository> prayersRepositoryProvider;

    private Provider<TvProgramRepository> tvProgramRepositoryProvider;

    private Provider<PreferencesManager> preferencesManagerProvider;

    private Provider<CacheHelper> cacheHelperProvider;

    private AppComponentImpl(AppModule appModuleParam, NetworkModule networkModuleParam,
        ParserModule parserModuleParam, StorageModule storageModuleParam) {

      initialize(appModuleParam, networkModuleParam, parserModuleParam, storageModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam,
        final NetworkModule networkModuleParam, final ParserModule parserModuleParam,
        final StorageModule storageModuleParam) {
      // This context comes from AppModule and is memoized; NetworkUtils, the HTTP client,
      // SharedPreferences, PreferencesManager and CacheHelper read it directly.
      this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
      this.networkUtilsProvider = NetworkUtils_Factory.create(provideContextProvider);
      // One CacheInterceptor is shared by the HTTP client and by every MainViewModel the root
      // level creates.
      this.cacheInterceptorProvider = DoubleCheck.provider(CacheInterceptor_Factory.create(networkUtilsProvider));
      // The client takes both the NetworkUtils provider and the memoized CacheInterceptor, so it
      // must be set after both; ApiService and SimpleApiService are later built on this one client
      // instance.
      this.provideHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideHttpClientFactory.create(networkModuleParam, provideContextProvider, networkUtilsProvider, cacheInterceptorProvider));
      this.provideGsonProvider = DoubleCheck.provider(ParserModule_ProvideGsonFactory.create(parserModuleParam));
      // Gson must be assigned first, because the converter factory is created from its provider.
      this.provideConverterFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideConverterFactoryFactory.create(networkModuleParam, provideGsonProvider));
      this.provideApiProvider = DoubleCheck.provider(NetworkModule_ProvideApiFactory.create(networkModuleParam, provideHttpClientProvider, provideConverterFactoryProvider));
      // Left unscoped, so each get yields a new ProgramsDataSourceFactory over the shared
      // ApiService.
      this.programsDataSourceFactoryProvider = ProgramsDataSourceFactory_Factory.create(provideApiProvider);
      this.mainRepositoryProvider = DoubleCheck.provider(MainRepository_Factory.create(provideApiProvider, programsDataSourceFactoryProvider));
      // Memoized, and also exposed to the root level through getSharedPreferences.
      this.provideSharedPreferencesProvider = DoubleCheck.provider(StorageModule_ProvideSharedPreferencesFactory.create(storageModuleParam, provideContextProvider));
      this.preferencesManagerProvider = DoubleCheck.provider(PreferencesManager_Factory.create(provideContextProvider, provideSharedPreferencesProvider));
      // Created from the PreferencesManager provider, which is why that line comes first.
      this.settingsRepositoryProvider = DoubleCheck.provider(SettingsRepository_Factory.create(preferencesManagerProvider));
      this.provideSimpleApiProvider = DoubleCheck.provider(NetworkModule_ProvideSimpleApiFactory.create(networkModuleParam, provideHttpClientProvider, provideConverterFactoryProvider));
      // PrayersRepository takes both API services, so SimpleApiService is assigned on the line
      // before.
      this.prayersRepositoryProvider = DoubleCheck.provider(PrayersRepository_Factory.create(provideApiProvider, provideSimpleApiProvider));
      this.tvProgramRepositoryProvider = DoubleCheck.provider(TvProgramRepository_Factory.create(provideApiProvider));
      this.cacheHelperProvider = DoubleCheck.provider(CacheHelper_Factory.create(provideContextProvider));
    }

    @Override
    public RootComponent.Builder rootModuleBuilder() {
      // Each call returns a new builder, so each built RootComponent gets its own RootHelper,
      // context and ViewModelFactory while sharing this component's app-level providers.
      return new RootComponentBuilder(appComponentImpl);
    }

    @Override
    public ApiService apiService() {
      // apiService, mainRepository and settingsRepository all return memoized instances, so
      // repeated calls give the same objects.
      return provideApiProvider.get();
    }

    @Override
    public MainRepository mainRepository() {
      return mainRepositoryProvider.get();
    }

    @Override
    public SettingsRepository settingsRepository() {
      return settingsRepositoryProvider.get();
    }
  }

  /**
   * Collects modules for AppComponentImpl, and only appModule is mandatory.
   */
  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private ParserModule parserModule;

    private StorageModule storageModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder parserModule(ParserModule parserModule) {
      this.parserModule = Preconditions.checkNotNull(parserModule);
      return this;
    }

    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    /**
     * A missing appModule makes this throw IllegalStateException; the other three modules fall
     * back to new instances made with their no-arg constructors, so omitting them is allowed.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (parserModule == null) {
        this.parserModule = new ParserModule();
      }
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      // Each build creates a new AppComponentImpl with its own memoized providers, so calling
      // build twice yields two separate sets of singletons, such as two HTTP clients.
      return new AppComponentImpl(appModule, networkModule, parserModule, storageModule);
    }
  }
}
