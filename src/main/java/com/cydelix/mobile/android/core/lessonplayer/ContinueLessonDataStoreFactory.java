/*
 * Supplies the preference that stores SavedLessonsCache by delegating to
 * LessonPlayerProviders.provideContinueLessonStore. get() resolves the RxSharedPreferences
 * provider and hands the value through the two provideStore overloads.
 */
package com.cydelix.mobile.android.core.lessonplayer;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.cydelix.mobile.android.core.data.entities.savedlessons.SavedLessonsCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContinueLessonDataStoreFactory implements Factory<Preference<SavedLessonsCache>> {

    private final Provider<RxSharedPreferences> storeManagerProvider;

    public ContinueLessonDataStoreFactory(Provider<RxSharedPreferences> storeManagerProvider) {
        this.storeManagerProvider = storeManagerProvider;
    }

    @Override
    public Preference<SavedLessonsCache> get() {
        return provideStore(storeManagerProvider);
    }

    public static ContinueLessonDataStoreFactory create(Provider<RxSharedPreferences> storeManagerProvider) {
        return new ContinueLessonDataStoreFactory(storeManagerProvider);
    }

    /**
     * Calls the provider's get() at call time, then defers to the overload that takes a resolved
     * RxSharedPreferences.
     */
    public static Preference<SavedLessonsCache> provideStore(Provider<RxSharedPreferences> storeManagerProvider) {
        return provideStore(storeManagerProvider.get());
    }

    /**
     * checkNotNull throws with the given message if the module method returns null, so a null
     * preference fails here rather than at the injection site.
     */
    public static Preference<SavedLessonsCache> provideStore(RxSharedPreferences dataStoreManager) {
        return Preconditions.checkNotNull(
                LessonPlayerProviders.provideContinueLessonStore(dataStoreManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
