/*
 * Lists the dependencies the lesson player reads, as accessors without parameters. Code reaches an
 * instance through HasLessonPlayerComponent, and LessonPlayerActivity hands out that same instance
 * from getSystemService under the "lesson.player.component" name, caching it until onDestroy.
 */
package com.cydelix.mobile.android.core.lessonplayer;

import com.f2prateek.rx.preferences2.Preference;
import com.cydelix.mobile.android.commons.media.config.Config;
import com.cydelix.mobile.android.commons.media.repositories.MediaRepository;
import com.cydelix.mobile.android.core.appbase.factory.NavigationEvents;
import com.cydelix.mobile.android.core.appbase.viewmodel.ViewModelSource;
import com.cydelix.mobile.android.core.common.audio.SoundPlayer;
import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.common.media.utils.Images;
import com.cydelix.mobile.android.core.common.util.DeviceInfo;
import com.cydelix.mobile.android.core.domain.events.AppEventType;
import com.cydelix.mobile.android.core.domain.tracking.ActivityTrackingSource;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.ClassifiedErrorRepository;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;
import com.cydelix.mobile.android.core.domain.repositories.UserService;
import com.cydelix.mobile.android.core.domain.usecases.GetUserUseCase;
import com.cydelix.mobile.android.core.domain.usecases.IsUserPremiumUseCase;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;
import com.cydelix.mobile.android.core.lessonplayer.presenter.PlayerPresenterView;
import com.cydelix.mobile.android.core.lessonplayer.cubetrainer.TrainerDelayedActions;
import com.cydelix.mobile.android.core.lessonplayer.matching.ContinueLessonStore;
import com.cydelix.mobile.android.core.lessonplayer.matching.LanguageCodeMapper;
import com.cydelix.mobile.android.core.lessonplayer.surveys.factory.DisplaySurveyCommand;
import com.cydelix.mobile.android.core.lessonplayer.tracking.LessonTracker;
import com.cydelix.mobile.ethnioandroid.EthnioClient;

import io.reactivex.subjects.Subject;

/**
 * Several accessor names differ from their return types, so callers should go by the type. For
 * example, getAudioPlayer yields the media Config and getPreferences a SoundPlayer.
 */
public interface LessonPlayerComponent {

    Config getAudioPlayer();

    DeviceInfo getAppScheduler();

    LanguageCombinationUseCase getLessonRepository();

    LanguageCombinationSource getUserSession();

    AuthService getCourseRepository();

    SoundPlayer getPreferences();

    MediaRepository getAnalytics();

    /**
     * Returns the LanguageCodeMapper type that LessonPlayerProviders creates with a no-argument
     * constructor.
     */
    LanguageCodeMapper getPlayerController();

    Images getMediaPlayer();

    /**
     * These four flags come back as Preference handles rather than plain booleans, so callers can
     * read, set or observe each one through the rx-preferences API.
     */
    Preference<Boolean> isSoundEnabled();

    Preference<Boolean> isMicrophoneEnabled();

    Preference<Boolean> isHintsEnabled();

    Preference<Boolean> isAutoPlayEnabled();

    LessonTracker getLessonRouter();

    /**
     * Returns the PlayerPresenterView type that LessonControllerFactory builds through
     * LessonPlayerProviders.
     */
    PlayerPresenterView getLessonController();

    GetUserUseCase getLessonSettings();

    /**
     * Returns the ContinueLessonStore type, which LessonPlayerProviders binds to
     * ContinueLessonStoreImpl.
     */
    ContinueLessonStore getLessonEvents();

    /**
     * Because this is a Subject, holders can both emit AppEventType values and subscribe to them.
     */
    Subject<AppEventType> getLessonEventStream();

    EthnioClient getSurveyClient();

    ClassifiedErrorRepository getLessonDataSource();

    ActivityTrackingSource getSessionManager();

    NavigationEvents getActivityNavigator();

    ViewModelSource<TrainerDelayedActions> getStateStore();

    DisplaySurveyCommand getSurveyRepository();

    UserService getProgressTracker();

    Clock getConfiguration();

    IsUserPremiumUseCase getReviewSession();
}
