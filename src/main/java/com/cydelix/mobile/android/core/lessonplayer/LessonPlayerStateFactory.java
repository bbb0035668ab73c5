/*
 * Supplies LanguageCodeMapper instances through one shared factory. Each get() runs get, then
 * provideState, then provideStateInstance, which creates a new mapper through
 * LessonPlayerProviders and null-checks it.
 */
package com.cydelix.mobile.android.core.lessonplayer;

import com.cydelix.mobile.android.core.lessonplayer.matching.LanguageCodeMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonPlayerStateFactory implements Factory<LanguageCodeMapper> {

    private static final LessonPlayerStateFactory INSTANCE = new LessonPlayerStateFactory();

    @Override
    public LanguageCodeMapper get() {
        return provideState();
    }

    public static LessonPlayerStateFactory create() {
        return INSTANCE;
    }

    /**
     * provideState only forwards to provideStateInstance, and both return a new mapper on every
     * call.
     */
    public static LanguageCodeMapper provideState() {
        return provideStateInstance();
    }

    public static LanguageCodeMapper provideStateInstance() {
        return Preconditions.checkNotNull(
                LessonPlayerProviders.provideLessonPlayerState(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
