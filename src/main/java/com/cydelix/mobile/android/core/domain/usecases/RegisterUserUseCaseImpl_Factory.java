/*
 * Produces ValidateUserUseCaseImpl objects, the same class that ValidateUserUseCaseImpl_Factory
 * produces, from a language combination source provider and a user service provider. get() calls
 * provideInstance(), which passes both stored providers to the static newInstance() for a fresh
 * constructor call.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;
import com.cydelix.mobile.android.core.domain.repositories.UserService;
import dagger.internal.Factory;

/**
 * Dagger factory for ValidateUserUseCaseImpl; each get() builds a new instance from the two
 * providers.
 */
public final class RegisterUserUseCaseImpl_Factory implements Factory<ValidateUserUseCaseImpl> {
    private final javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider;
    private final javax.inject.Provider<UserService> userServiceProvider;

    @Override
    public ValidateUserUseCaseImpl get() {
        return provideInstance();
    }

    public RegisterUserUseCaseImpl_Factory(javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider, javax.inject.Provider<UserService> userServiceProvider) {
        this.languageCombinationSourceProvider = languageCombinationSourceProvider;
        this.userServiceProvider = userServiceProvider;
    }

    /**
     * Reads both fields on each call, so every get() ends with a new ValidateUserUseCaseImpl; no
     * instance outlives the call inside this factory.
     */
    public ValidateUserUseCaseImpl provideInstance() {
        return newInstance(languageCombinationSourceProvider, userServiceProvider);
    }

    public static ValidateUserUseCaseImpl newInstance(javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider, javax.inject.Provider<UserService> userServiceProvider) {
        // The language source is fetched before the user service; an exception from the first
        // means the second is never requested.
        return new ValidateUserUseCaseImpl(languageCombinationSourceProvider.get(), userServiceProvider.get());
    }

    public static RegisterUserUseCaseImpl_Factory create(javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider, javax.inject.Provider<UserService> userServiceProvider) {
        return new RegisterUserUseCaseImpl_Factory(languageCombinationSourceProvider, userServiceProvider);
    }
}
