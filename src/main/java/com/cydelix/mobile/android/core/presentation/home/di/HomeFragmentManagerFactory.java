/*
 * Provides the FragmentManager for the home screen by taking the HomeViewFragment from its
 * Provider and asking HomeBindings for that fragment's child manager, then rejecting a null
 * result.
 */
package com.cydelix.mobile.android.core.presentation.home.di;

import android.support.v4.app.FragmentManager;

import com.cydelix.mobile.android.core.presentation.home.screen.HomeViewFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFragmentManagerFactory implements Factory<FragmentManager> {
    private final Provider<HomeViewFragment> fragmentProvider;

    public HomeFragmentManagerFactory(Provider<HomeViewFragment> provider) {
        this.fragmentProvider = provider;
    }

    @Override 
    public FragmentManager get() {
        return provideInstance();
    }

    public FragmentManager provideInstance() {
        return provideFragmentManager(this.fragmentProvider);
    }

    public static FragmentManager provideFragmentManager(Provider<HomeViewFragment> fragmentProvider) {
        // Overloaded: this form resolves the fragment and forwards it to the form that takes a
        // HomeViewFragment directly.
        return provideFragmentManager(fragmentProvider.get());
    }

    public static HomeFragmentManagerFactory create(Provider<HomeViewFragment> fragmentProvider) {
        return new HomeFragmentManagerFactory(fragmentProvider);
    }

    public static FragmentManager provideFragmentManager(HomeViewFragment fragment) {
        // A null child manager makes checkNotNull throw NullPointerException with this message
        // instead of passing null on.
        return Preconditions.checkNotNull(HomeBindings.provideChildFragmentManager(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
