/*
 * Declares an AndroidInjector subcomponent for LoginScreen, whose builder creates the injector
 * that fills that screen's dependencies.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.login.screens.LoginScreen;

import dagger.android.AndroidInjector;

public abstract class LoginHelperInjectorModule {

    public interface Subcomponent extends AndroidInjector<LoginScreen> {
        abstract class Builder extends AndroidInjector.Builder<LoginScreen> { }
    }
}
