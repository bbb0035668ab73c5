/*
 * Builds ValidateUserUseCaseImpl objects from a language combination source provider and a user
 * service provider; these are the same product and provider types as in
 * RegisterUserUseCaseImpl_Factory. get() calls provideInstance(), which passes both providers to
 * the static newInstance() for a fresh constructor call.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;
import com.cydelix.mobile.android.core.domain.repositories.UserService;
import dagger.internal.Factory;

public final class ValidateUserUseCaseImpl_Factory implements Factory<ValidateUserUseCaseImpl> {
    private final javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider;
    /**
     * Second constructor argument; it is requested after the language combination source.
     */
    private final javax.inject.Provider<UserService> userServiceProvider;

    @Override
    public ValidateUserUseCaseImpl get() {
        // Returns a different object each time, since the factory stores no built instance.
        return provideInstance();
    }

    public ValidateUserUseCaseImpl_Factory(javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider, javax.inject.Provider<UserService> userServiceProvider) {
        this.languageCombinationSourceProvider = languageCombinationSourceProvider;
        this.userServiceProvider = userServiceProvider;
    }

    public ValidateUserUseCaseImpl provideInstance() {
        return newInstance(languageCombinationSourceProvider, userServiceProvider);
    }

    public static ValidateUserUseCaseImpl newInstance(javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider, javax.inject.Provider<UserService> userServiceProvider) {
        // A null from either provider goes to the constructor unchanged, with no check here.
        return new ValidateUserUseCaseImpl(languageCombinationSourceProvider.get(), userServiceProvider.get());
    }

    public static ValidateUserUseCaseImpl_Factory create(javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider, javax.inject.Provider<UserService> userServiceProvider) {
        return new ValidateUserUseCaseImpl_Factory(languageCombinationSourceProvider, userServiceProvider);
    }
}
