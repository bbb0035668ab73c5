/*
 * Dagger factory in the same package as FunnelQuestionnaireAction, whose constructor is
 * package-private. create stores the Navigator provider, and get and createInstance both call
 * newInstance, which builds a new action per call.
 */
package com.cydelix.mobile.android.core.presentation.funnel.commands;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;

public final class FunnelQuestionnaireActionFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Navigator> routerProvider;

    @Override
    public Object get() {
        return createInstance();
    }

    public FunnelQuestionnaireActionFactory(javax.inject.Provider<Navigator> routerProvider) {

        this.routerProvider = routerProvider;
    }

    public FunnelQuestionnaireAction createInstance() {
        return newInstance(routerProvider);
    }

    public static FunnelQuestionnaireAction newInstance(javax.inject.Provider<Navigator> routerProvider) {
        // The provider is read at build time, so each action gets the Navigator current at that
        // moment.
        return new FunnelQuestionnaireAction(routerProvider.get());
    }

    public static FunnelQuestionnaireActionFactory create(javax.inject.Provider<Navigator> routerProvider) {
        return new FunnelQuestionnaireActionFactory(routerProvider);
    }
}
