/*
 * Dagger factory that assembles a ContinueLessonStoreImpl from three providers: the user use case,
 * the language-combination use case and the preference holding the saved-lessons cache. Requests
 * go from get() to provide() to the static provideInstance, which reads each provider at call
 * time. Each request therefore builds a new store from whatever the providers then return. create
 * is the static way to obtain a factory wrapping the providers.
 */
package com.cydelix.mobile.android.core.lessonplayer.matching;

import com.cydelix.mobile.android.core.data.entities.savedlessons.SavedLessonsCache;
import com.cydelix.mobile.android.core.domain.usecases.GetUserUseCase;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;

public final class ContinueLessonStoreFactory implements dagger.internal.Factory {

    private final javax.inject.Provider<GetUserUseCase> userManagerProvider;

    private final javax.inject.Provider<LanguageCombinationUseCase> combinationManagerProvider;

    private final javax.inject.Provider<com.f2prateek.rx.preferences2.Preference<SavedLessonsCache>> databaseProviderProvider;

    /**
     * Untyped entry point required by the Factory interface; it returns the same result as
     * provide().
     */
    @Override
    public Object get() {
        return provide();
    }

    public ContinueLessonStoreFactory(javax.inject.Provider<GetUserUseCase> userManagerProvider,
      javax.inject.Provider<LanguageCombinationUseCase> combinationManagerProvider,
      javax.inject.Provider<com.f2prateek.rx.preferences2.Preference<SavedLessonsCache>> databaseProviderProvider) {
        this.userManagerProvider = userManagerProvider;
        this.combinationManagerProvider = combinationManagerProvider;
        this.databaseProviderProvider = databaseProviderProvider;
    }

    public ContinueLessonStoreImpl provide() {
        return provideInstance(userManagerProvider, combinationManagerProvider, databaseProviderProvider);
    }

    /**
     * Static, so code holding the providers but no factory instance can still build a store; the
     * providers are read left to right, in constructor argument order.
     */
    public static ContinueLessonStoreImpl provideInstance(
      javax.inject.Provider<GetUserUseCase> userManagerProvider,
      javax.inject.Provider<LanguageCombinationUseCase> combinationManagerProvider,
      javax.inject.Provider<com.f2prateek.rx.preferences2.Preference<SavedLessonsCache>> databaseProviderProvider) {
        return new ContinueLessonStoreImpl(userManagerProvider.get(), combinationManagerProvider.get(), databaseProviderProvider.get());
    }

    public static ContinueLessonStoreFactory create(
      javax.inject.Provider<GetUserUseCase> userManagerProvider,
      javax.inject.Provider<LanguageCombinationUseCase> combinationManagerProvider,
      javax.inject.Provider<com.f2prateek.rx.preferences2.Preference<SavedLessonsCache>> databaseProviderProvider) {
        return new ContinueLessonStoreFactory(userManagerProvider, combinationManagerProvider, databaseProviderProvider);
    }
}
