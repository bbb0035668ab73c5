/*
 * Declares an AndroidInjector subcomponent for MyLanguagesScreen; its nested builder creates the
 * injector that fills that screen's dependencies.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.mylanguages.screens.MyLanguagesScreen;

import dagger.android.AndroidInjector;

public abstract class MyLanguageItemInjectorModule {

    public interface Subcomponent extends AndroidInjector<MyLanguagesScreen> {
        abstract class Builder extends AndroidInjector.Builder<MyLanguagesScreen> { }
    }
}
