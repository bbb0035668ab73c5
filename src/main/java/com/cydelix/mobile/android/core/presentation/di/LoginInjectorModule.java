/*
 * Declares an AndroidInjector subcomponent for EmailConfirmationScreen; its nested builder creates
 * the injector that fills that screen's dependencies.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.login.screens.EmailConfirmationScreen;

import dagger.android.AndroidInjector;

public abstract class LoginInjectorModule {

    public interface Subcomponent extends AndroidInjector<EmailConfirmationScreen> {
        abstract class Builder extends AndroidInjector.Builder<EmailConfirmationScreen> {
        }
    }
}
