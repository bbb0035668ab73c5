/*
 * Supplies a ContinueLessonStore by resolving a ContinueLessonStoreImpl from its provider and
 * passing it through LessonPlayerProviders.provideLessonPlayerEngine, which returns the same
 * object typed as the interface.
 */
package com.cydelix.mobile.android.core.lessonplayer;

import com.cydelix.mobile.android.core.lessonplayer.matching.ContinueLessonStore;
import com.cydelix.mobile.android.core.lessonplayer.matching.ContinueLessonStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LessonPlayerEngineFactory implements Factory<ContinueLessonStore> {

    private final Provider<ContinueLessonStoreImpl> engineProvider;

    public LessonPlayerEngineFactory(Provider<ContinueLessonStoreImpl> engineProvider) {
        this.engineProvider = engineProvider;
    }

    @Override
    public ContinueLessonStore get() {
        return provideEngine(engineProvider);
    }

    public static LessonPlayerEngineFactory create(Provider<ContinueLessonStoreImpl> engineProvider) {
        return new LessonPlayerEngineFactory(engineProvider);
    }

    /**
     * Calls engineProvider.get() on each call, then defers to the overload that takes the resolved
     * implementation.
     */
    public static ContinueLessonStore provideEngine(Provider<ContinueLessonStoreImpl> engineProvider) {
        return provideEngine(engineProvider.get());
    }

    /**
     * The module method returns its argument unchanged, so this checkNotNull fails only when the
     * provider itself yielded null.
     */
    public static ContinueLessonStore provideEngine(ContinueLessonStoreImpl engine) {
        return Preconditions.checkNotNull(
                LessonPlayerProviders.provideLessonPlayerEngine(engine),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
