/*
 * Dagger factory that builds DisplayFunnelLanguageSelectionScreenCommandImpl objects from a
 * Navigator provider. create only stores the provider; get and createNavigator both end in
 * newInstance, which builds a new command on each call.
 */
package com.cydelix.mobile.android.core.presentation.funnel.commands;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;

public final class FunnelNavigatorFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Navigator> navigatorProvider;

    @Override
    public Object get() {
        return createNavigator();
    }

    public FunnelNavigatorFactory(javax.inject.Provider<Navigator> navigatorProvider) {

        this.navigatorProvider = navigatorProvider;
    }

    public DisplayFunnelLanguageSelectionScreenCommandImpl createNavigator() {
        return newInstance(navigatorProvider);
    }

    public static DisplayFunnelLanguageSelectionScreenCommandImpl newInstance(javax.inject.Provider<Navigator> navigatorProvider) {
        // The Navigator is fetched from the provider on every build, not when the factory is
        // created.
        return new DisplayFunnelLanguageSelectionScreenCommandImpl(navigatorProvider.get());
    }

    public static FunnelNavigatorFactory create(javax.inject.Provider<Navigator> navigatorProvider) {
        return new FunnelNavigatorFactory(navigatorProvider);
    }
}
