package com.cydelix.mobile.android.core.lessonplayer.matching;

import com.cydelix.mobile.android.core.data.entities.savedlessons.SavedLessonsCache;
import com.cydelix.mobile.android.core.domain.usecases.GetUserUseCase;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;

/**
 * Builds a new ContinueLessonStoreImpl on each get, pulling every dependency fresh from its
 * provider.
 */
public final class ContinueLessonStoreFactory implements dagger.a.c_2 {

    private final javax.a.a_2<GetUserUseCase> userManagerProvider;

    private final javax.a.a_2<LanguageCombinationUseCase> combinationManagerProvider;

    private final javax.a.a_2<com.a.a.a.f<SavedLessonsCache>> databaseProviderProvider;

    @Override
    public Object get() {
        return provide();
    }

    public ContinueLessonStoreFactory(javax.a.a_2<GetUserUseCase> userManagerProvider,
      javax.a.a_2<LanguageCombinationUseCase> combinationManagerProvider,
      javax.a.a_2<com.a.a.a.f<SavedLessonsCache>> databaseProviderProvider) {
        this.userManagerProvider = userManagerProvider;
        this.combinationManagerProvider = combinationManagerProvider;
        this.databaseProviderProvider = databaseProviderProvider;
    }

    /**
     * Returns a new instance on every call; nothing is cached here.
     */
    public ContinueLessonStoreImpl provide() {
        return provideInstance(userManagerProvider, combinationManagerProvider, databaseProviderProvider);
    }

    public static ContinueLessonStoreImpl provideInstance(
      javax.a.a_2<GetUserUseCase> userManagerProvider,
      javax.a.a_2<LanguageCombinationUseCase> combinationManagerProvider,
      javax.a.a_2<com.a.a.a.f<SavedLessonsCache>> databaseProviderProvider) {
        return new ContinueLessonStoreImpl(userManagerProvider.get(), combinationManagerProvider.get(), databaseProviderProvider.get());
    }

    public static ContinueLessonStoreFactory create(
      javax.a.a_2<GetUserUseCase> userManagerProvider,
      javax.a.a_2<LanguageCombinationUseCase> combinationManagerProvider,
      javax.a.a_2<com.a.a.a.f<SavedLessonsCache>> databaseProviderProvider) {
        return new ContinueLessonStoreFactory(userManagerProvider, combinationManagerProvider, databaseProviderProvider);
    }
}
