/*
 * Builds UpdateUserAlphabetUseCaseImpl objects from a language combination source, the auth
 * service and a UserAlphabetRepository provider. get() calls provideInstance(), which passes the
 * three stored providers to the static newInstance(). There each provider is asked once, and the
 * results feed the constructor in that order. The class name differs from the type it produces;
 * the Factory type argument and the return types are what count.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;
import com.cydelix.mobile.android.core.domain.repositories.UserAlphabetRepository;
import dagger.internal.Factory;

/**
 * Dagger factory for UpdateUserAlphabetUseCaseImpl; every get() returns a newly built instance.
 */
public final class UserAlphabetUpdater_Factory implements Factory<UpdateUserAlphabetUseCaseImpl> {
    private final javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider;
    /**
     * Second argument to the constructor, fetched between the language source and the repository.
     */
    private final javax.inject.Provider<AuthService> authServiceProvider;
    /**
     * Bound to UserAlphabetRepository, a separate key from LessonRepository; the two are not
     * interchangeable.
     */
    private final javax.inject.Provider<UserAlphabetRepository> lessonRepository2Provider;

    @Override
    public UpdateUserAlphabetUseCaseImpl get() {
        return provideInstance();
    }

    public UserAlphabetUpdater_Factory(javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider, javax.inject.Provider<AuthService> authServiceProvider, javax.inject.Provider<UserAlphabetRepository> lessonRepository2Provider) {
        this.languageCombinationSourceProvider = languageCombinationSourceProvider;
        this.authServiceProvider = authServiceProvider;
        this.lessonRepository2Provider = lessonRepository2Provider;
    }

    public UpdateUserAlphabetUseCaseImpl provideInstance() {
        return newInstance(languageCombinationSourceProvider, authServiceProvider, lessonRepository2Provider);
    }

    /**
     * The repository provider is asked last; if it throws, the language source and auth service
     * values already fetched are discarded.
     */
    public static UpdateUserAlphabetUseCaseImpl newInstance(javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider, javax.inject.Provider<AuthService> authServiceProvider, javax.inject.Provider<UserAlphabetRepository> lessonRepository2Provider) {
        return new UpdateUserAlphabetUseCaseImpl(languageCombinationSourceProvider.get(), authServiceProvider.get(), lessonRepository2Provider.get());
    }

    /**
     * Returns a new factory around the given providers without calling any of them.
     */
    public static UserAlphabetUpdater_Factory create(javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider, javax.inject.Provider<AuthService> authServiceProvider, javax.inject.Provider<UserAlphabetRepository> lessonRepository2Provider) {
        return new UserAlphabetUpdater_Factory(languageCombinationSourceProvider, authServiceProvider, lessonRepository2Provider);
    }
}
