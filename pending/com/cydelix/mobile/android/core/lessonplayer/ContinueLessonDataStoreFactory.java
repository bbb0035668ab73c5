package com.cydelix.mobile.android.core.lessonplayer;

import com.a.a.a.f;
import com.a.a.a.h;
import com.cydelix.mobile.android.core.data.entities.savedlessons.SavedLessonsCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for the saved lessons store.
 */
public final class ContinueLessonDataStoreFactory implements Factory<f<SavedLessonsCache>> {

    private final Provider<h> storeManagerProvider;

    public ContinueLessonDataStoreFactory(Provider<h> storeManagerProvider) {
        this.storeManagerProvider = storeManagerProvider;
    }

    @Override
    public f<SavedLessonsCache> get() {
        return provideStore(storeManagerProvider);
    }

    public static ContinueLessonDataStoreFactory create(Provider<h> storeManagerProvider) {
        return new ContinueLessonDataStoreFactory(storeManagerProvider);
    }

    /**
     * Resolves the store manager on each call, so each get builds a new store wrapper.
     */
    public static f<SavedLessonsCache> provideStore(Provider<h> storeManagerProvider) {
        return provideStore(storeManagerProvider.get());
    }

    public static f<SavedLessonsCache> provideStore(h dataStoreManager) {
        // Dagger rejects null from a provider method that is not annotated @Nullable.
        return Preconditions.checkNotNull(
                LessonPlayerProviders.provideContinueLessonStore(dataStoreManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
