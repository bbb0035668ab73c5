/*
 * Declares an AndroidInjector subcomponent for PasswordResetCompletedScreen; its nested builder
 * creates the injector that fills that screen's dependencies.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.login.screens.PasswordResetCompletedScreen;

import dagger.android.AndroidInjector;

public abstract class LoginDialogInjectorModule {

    public interface Subcomponent extends AndroidInjector<PasswordResetCompletedScreen> {
        abstract class Builder extends AndroidInjector.Builder<PasswordResetCompletedScreen> {
        }
    }
}
