package com.cydelix.mobile.android.core.lessonplayer.presenter;

import android.content.Context;

import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;
import com.cydelix.mobile.android.core.domain.usecases.DownloadSpeechRecognitionFilesUseCase;
import com.cydelix.mobile.android.core.domain.usecases.SpeechSubstitutionsSource;

/**
 * The lesson player's speech recognition engine, shared through LessonPlayerComponent: the keyboard's
 * and the speak trainer's recognizers run on it. It holds the context, the current language
 * combination, the download of the learn language's speech recognition substitutions and their
 * loader.
 */
public class PlayerPresenterView {

    private final Context context;
    private final LanguageCombinationSource session;
    private final DownloadSpeechRecognitionFilesUseCase events;
    private final SpeechSubstitutionsSource settings;

    public PlayerPresenterView(Context context, LanguageCombinationSource session,
                               DownloadSpeechRecognitionFilesUseCase events, SpeechSubstitutionsSource settings) {
        this.context = context;
        this.session = session;
        this.events = events;
        this.settings = settings;
    }
}
