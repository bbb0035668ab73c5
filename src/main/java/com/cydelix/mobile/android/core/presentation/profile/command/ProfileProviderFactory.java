/*
 * Builds a DisplayProfileCommandImpl around a Navigator for Dagger. get and create route to
 * createInstance, which asks the stored provider for a Navigator and wraps it in a new command on
 * every call.
 */
package com.cydelix.mobile.android.core.presentation.profile.command;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileProviderFactory implements Factory {
    private final Provider<Navigator> baseProvider;

    @Override
    public Object get() {
        return create();
    }

    public ProfileProviderFactory(Provider<Navigator> baseProvider) {
        this.baseProvider = baseProvider;
    }

    public DisplayProfileCommandImpl create() {
        return createInstance(baseProvider);
    }

    public static DisplayProfileCommandImpl createInstance(Provider<Navigator> baseProvider) {
        return new DisplayProfileCommandImpl(baseProvider.get());
    }

    public static ProfileProviderFactory createFactory(Provider<Navigator> baseProvider) {
        // Construction only keeps the provider; no Navigator is requested until a command is
        // built.
        return new ProfileProviderFactory(baseProvider);
    }
}
