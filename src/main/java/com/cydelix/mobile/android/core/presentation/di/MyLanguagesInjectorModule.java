/*
 * Declares an AndroidInjector subcomponent for MyLanguagesConflictScreen; its nested builder
 * creates the injector that fills that screen's dependencies.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.mylanguages.screens.MyLanguagesConflictScreen;

import dagger.android.AndroidInjector;

public abstract class MyLanguagesInjectorModule {

    public interface Subcomponent extends AndroidInjector<MyLanguagesConflictScreen> {
        abstract class Builder extends AndroidInjector.Builder<MyLanguagesConflictScreen> { }
    }
}
