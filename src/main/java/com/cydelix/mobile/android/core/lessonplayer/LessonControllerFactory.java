/*
 * Supplies a PlayerPresenterView for injection. get() resolves four providers (context,
 * LanguageCombinationSource, DownloadSpeechRecognitionFilesUseCase and SpeechSubstitutionsSource)
 * and passes their values to LessonPlayerProviders.provideLessonPlayerComponent, which constructs
 * the view. The result is null-checked before it is returned.
 */
package com.cydelix.mobile.android.core.lessonplayer;

import android.content.Context;

import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;
import com.cydelix.mobile.android.core.domain.usecases.SpeechSubstitutionsSource;
import com.cydelix.mobile.android.core.domain.usecases.DownloadSpeechRecognitionFilesUseCase;
import com.cydelix.mobile.android.core.lessonplayer.presenter.PlayerPresenterView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LessonControllerFactory implements Factory<PlayerPresenterView> {

    private final Provider<Context> contextProvider;
    /**
     * repositoryProvider yields the LanguageCombinationSource, eventsProvider the
     * DownloadSpeechRecognitionFilesUseCase and settingsProvider the SpeechSubstitutionsSource;
     * the constructor and both provideController overloads keep this same argument order.
     */
    private final Provider<LanguageCombinationSource> repositoryProvider;
    private final Provider<DownloadSpeechRecognitionFilesUseCase> eventsProvider;
    private final Provider<SpeechSubstitutionsSource> settingsProvider;

    public LessonControllerFactory(Provider<Context> contextProvider,
                                   Provider<LanguageCombinationSource> repositoryProvider,
                                   Provider<DownloadSpeechRecognitionFilesUseCase> eventsProvider,
                                   Provider<SpeechSubstitutionsSource> settingsProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.eventsProvider = eventsProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public PlayerPresenterView get() {
        // Delegates to the static overload, so the instance and static paths build the view the
        // same way.
        return provideController(contextProvider, repositoryProvider, eventsProvider, settingsProvider);
    }

    /**
     * Returns a new factory on every call, because this factory must hold its four providers.
     */
    public static LessonControllerFactory create(Provider<Context> contextProvider,
                                                 Provider<LanguageCombinationSource> repositoryProvider,
                                                 Provider<DownloadSpeechRecognitionFilesUseCase> eventsProvider,
                                                 Provider<SpeechSubstitutionsSource> settingsProvider) {
        return new LessonControllerFactory(contextProvider, repositoryProvider, eventsProvider, settingsProvider);
    }

    /**
     * Resolves every provider in parameter order before construction starts; if any provider
     * throws, no view is built.
     */
    public static PlayerPresenterView provideController(Provider<Context> contextProvider,
                                                        Provider<LanguageCombinationSource> repositoryProvider,
                                                        Provider<DownloadSpeechRecognitionFilesUseCase> eventsProvider,
                                                        Provider<SpeechSubstitutionsSource> settingsProvider) {
        return provideController(
                contextProvider.get(),
                repositoryProvider.get(),
                eventsProvider.get(),
                settingsProvider.get());
    }

    /**
     * Accepts already-resolved values, so it can be called without providers; session, events and
     * settings map onto the module method's parameters of the same names.
     */
    public static PlayerPresenterView provideController(Context context,
                                                        LanguageCombinationSource session,
                                                        DownloadSpeechRecognitionFilesUseCase events,
                                                        SpeechSubstitutionsSource settings) {
        // If the module method returns null, checkNotNull throws with the given message, so
        // callers never receive a null view.
        return Preconditions.checkNotNull(
                LessonPlayerProviders.provideLessonPlayerComponent(context, session, events, settings),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
