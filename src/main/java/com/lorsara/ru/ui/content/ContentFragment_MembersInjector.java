/*
 * Injects a RootHelper into the rootHelper field of an existing ContentFragment rather than
 * constructing the fragment. injectMembers resolves the helper from the provider and delegates to
 * the static injectRootHelper, which does the field assignment.
 */
package com.lorsara.ru.ui.content;

import com.lorsara.ru.base.RootHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ContentFragment_MembersInjector implements MembersInjector<ContentFragment> {
    private final Provider<RootHelper> rootHelperProvider;

    public ContentFragment_MembersInjector(Provider<RootHelper> provider) {
        this.rootHelperProvider = provider;
    }

    public static MembersInjector<ContentFragment> create(Provider<RootHelper> provider) {
        return new ContentFragment_MembersInjector(provider);
    }

    public static MembersInjector<ContentFragment> create(javax.inject.Provider<RootHelper> provider) {
        return new ContentFragment_MembersInjector(Providers.asDaggerProvider(provider));
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ContentFragment contentFragment) {
        injectRootHelper(contentFragment, this.rootHelperProvider.get());
    }

    /**
     * A plain field write with no null check; the field must be visible from this package, and a
     * later call overwrites an earlier value.
     */
    public static void injectRootHelper(ContentFragment contentFragment, RootHelper rootHelper) {
        contentFragment.rootHelper = rootHelper;
    }
}
