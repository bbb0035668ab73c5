/*
 * Produces GetActiveCourseUseCaseImpl from a LanguageCombinationSource, an AuthService and a
 * CourseRepository, each taken from its provider on every get(). The path runs from get() to
 * createInstance() to the static newInstance(), which builds one new use case per call.
 */
package com.cydelix.mobile.android.core.domain.usecases;

public final class UserSettingsFactory implements dagger.internal.Factory<GetActiveCourseUseCaseImpl> {
    private final javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource> repositoryProvider;

    private final javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.AuthService> settingsProvider;

    /**
     * Supplies a CourseRepository, the same type DefaultResetTask uses to delete the current
     * lesson. Whether both receive one object depends on this provider.
     */
    private final javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.CourseRepository> userProvider;

    /**
     * Nothing is cached; each call constructs a fresh use case.
     */
    @Override
    public GetActiveCourseUseCaseImpl get() {
        return createInstance();
    }

    /**
     * Holds the providers only; nothing is resolved here.
     */
    public UserSettingsFactory(
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource> repositoryProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.AuthService> settingsProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.CourseRepository> userProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.userProvider = userProvider;
    }

    public GetActiveCourseUseCaseImpl createInstance() {
        return newInstance(repositoryProvider, settingsProvider, userProvider);
    }

    public static GetActiveCourseUseCaseImpl newInstance(
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource> repositoryProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.AuthService> settingsProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.CourseRepository> userProvider) {
        // Providers are called in the order repository, settings, user. An exception in one leaves
        // the later ones uncalled and escapes get(), while a null result reaches the constructor
        // as it is.
        return new GetActiveCourseUseCaseImpl(repositoryProvider.get(), settingsProvider.get(), userProvider.get());
    }

    public static UserSettingsFactory create(
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource> repositoryProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.AuthService> settingsProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.CourseRepository> userProvider) {
        // Static form of the constructor.
        return new UserSettingsFactory(repositoryProvider, settingsProvider, userProvider);
    }
}
