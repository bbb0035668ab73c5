/*
 * Declares an AndroidInjector subcomponent for FunnelQuestionnaireScreen; its nested builder
 * creates the injector that fills that screen's dependencies.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.funnel.screens.FunnelQuestionnaireScreen;

import dagger.android.AndroidInjector;

public abstract  class FunnelSecondInjectorModule {

    public interface Subcomponent extends AndroidInjector<FunnelQuestionnaireScreen> {
        abstract class Builder extends AndroidInjector.Builder<FunnelQuestionnaireScreen> {}
    }
}
