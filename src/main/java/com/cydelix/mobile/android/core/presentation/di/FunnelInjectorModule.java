/*
 * Declares an AndroidInjector subcomponent for FunnelLanguageSelectionScreen; its nested builder
 * creates the injector that fills that screen's dependencies.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.funnel.screens.FunnelLanguageSelectionScreen;

import dagger.android.AndroidInjector;

public abstract  class FunnelInjectorModule {

    public interface Subcomponent extends AndroidInjector<FunnelLanguageSelectionScreen> {
        abstract class Builder extends AndroidInjector.Builder<FunnelLanguageSelectionScreen> {}
    }
}
