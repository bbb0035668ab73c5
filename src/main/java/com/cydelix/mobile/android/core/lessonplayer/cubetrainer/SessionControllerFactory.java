/*
 * Supplies LessonPlayerPresenter instances built from a language combination use case and a
 * language code mapper. Both providers stay unresolved until get(). That call goes through
 * newInstance and creates a new presenter each time.
 */
package com.cydelix.mobile.android.core.lessonplayer.cubetrainer;

import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;
import com.cydelix.mobile.android.core.lessonplayer.matching.LanguageCodeMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionControllerFactory implements Factory<LessonPlayerPresenter> {
    private final Provider<LanguageCombinationUseCase> domainProvider;
    private final Provider<LanguageCodeMapper> repositoryProvider;

    public SessionControllerFactory(Provider<LanguageCombinationUseCase> domainProvider, Provider<LanguageCodeMapper> repositoryProvider) {
        this.domainProvider = domainProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public LessonPlayerPresenter get() {
        return newInstance(domainProvider, repositoryProvider);
    }

    public static LessonPlayerPresenter newInstance(Provider<LanguageCombinationUseCase> domainProvider, Provider<LanguageCodeMapper> repositoryProvider) {
        // Argument evaluation is left to right, so the use case is obtained before the mapper. If
        // either provider throws, no presenter is created.
        return new LessonPlayerPresenter(domainProvider.get(), repositoryProvider.get());
    }

    public static SessionControllerFactory create(Provider<LanguageCombinationUseCase> domainProvider, Provider<LanguageCodeMapper> repositoryProvider) {
        // Wraps the providers without resolving them, the same as calling the public constructor.
        return new SessionControllerFactory(domainProvider, repositoryProvider);
    }
}
