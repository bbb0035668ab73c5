/*
 * Declares an AndroidInjector subcomponent for ProfileScreen, whose builder creates the injector
 * that fills that screen's dependencies.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.profile.screen.ProfileScreen;

import dagger.android.AndroidInjector;

public abstract class ProfileInjectorModule {

    public interface Subcomponent extends AndroidInjector<ProfileScreen> {
        abstract class Builder extends AndroidInjector.Builder<ProfileScreen> {}
    }
}
