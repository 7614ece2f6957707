/*
 * Injects a RootHelper into an EvangelieContentFragment's rootHelper field after the fragment
 * exists. The instance method injectMembers resolves the helper from the stored provider, while
 * the static injectRootHelper lets callers pass a helper directly.
 */
package com.lorsara.ru.ui.evangelie;

import com.lorsara.ru.base.RootHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EvangelieContentFragment_MembersInjector implements MembersInjector<EvangelieContentFragment> {
    private final Provider<RootHelper> rootHelperProvider;

    public EvangelieContentFragment_MembersInjector(Provider<RootHelper> provider) {
        this.rootHelperProvider = provider;
    }

    public static MembersInjector<EvangelieContentFragment> create(Provider<RootHelper> provider) {
        return new EvangelieContentFragment_MembersInjector(provider);
    }

    /**
     * Overload for javax.inject providers; the provider is wrapped so the constructor receives a
     * Dagger Provider.
     */
    public static MembersInjector<EvangelieContentFragment> create(javax.inject.Provider<RootHelper> provider) {
        return new EvangelieContentFragment_MembersInjector(Providers.asDaggerProvider(provider));
    }

    @Override // dagger.MembersInjector
    public void injectMembers(EvangelieContentFragment evangelieContentFragment) {
        // The provider is queried at injection time, once per injected fragment.
        injectRootHelper(evangelieContentFragment, this.rootHelperProvider.get());
    }

    public static void injectRootHelper(EvangelieContentFragment evangelieContentFragment, RootHelper rootHelper) {
        evangelieContentFragment.rootHelper = rootHelper;
    }
}
