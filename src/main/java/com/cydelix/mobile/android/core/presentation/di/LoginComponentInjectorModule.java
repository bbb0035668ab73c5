/*
 * Declares an AndroidInjector subcomponent for PasswordResetScreen; its nested builder creates the
 * injector that fills that screen's dependencies.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.login.screens.PasswordResetScreen;

import dagger.android.AndroidInjector;

public abstract class LoginComponentInjectorModule {

    public interface Subcomponent extends AndroidInjector<PasswordResetScreen> {
        abstract class Builder extends AndroidInjector.Builder<PasswordResetScreen> {
        }
    }
}
