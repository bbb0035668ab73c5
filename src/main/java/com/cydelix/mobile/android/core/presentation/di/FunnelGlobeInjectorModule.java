/*
 * Declares an AndroidInjector subcomponent for FunnelSpinningGlobeScreen; its nested builder
 * creates the injector that fills that screen's dependencies.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.funnel.screens.FunnelSpinningGlobeScreen;

import dagger.android.AndroidInjector;

public abstract  class FunnelGlobeInjectorModule {

    public interface Subcomponent extends AndroidInjector<FunnelSpinningGlobeScreen> {
        abstract class Builder extends AndroidInjector.Builder<FunnelSpinningGlobeScreen> {}
    }
}
