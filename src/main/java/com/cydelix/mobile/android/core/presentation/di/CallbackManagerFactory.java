/*
 * Supplies Facebook CallbackManager objects. get, provideInstance and the static methods call down
 * to GoogleAndFacebookProviders.provideCallbackManager, so each call creates a new manager, and a
 * null result throws instead of being returned.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.facebook.CallbackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CallbackManagerFactory implements Factory<CallbackManager> {
    /**
     * The factory holds no state, so a single shared instance is enough and create always returns
     * it.
     */
    private static final CallbackManagerFactory INSTANCE = new CallbackManagerFactory();

    @Override
    public CallbackManager get() {
        return provideInstance();
    }

    public CallbackManager provideInstance() {
        return provideCallbackManager();
    }

    public static CallbackManager provideCallbackManager() {
        return provideNonNullCallbackManager();
    }

    public static CallbackManagerFactory create() {
        return INSTANCE;
    }

    public static CallbackManager provideNonNullCallbackManager() {
        return Preconditions.checkNotNull(GoogleAndFacebookProviders.provideCallbackManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
