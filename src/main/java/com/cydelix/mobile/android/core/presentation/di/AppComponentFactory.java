/*
 * Builds the app's whole object graph by hand from Dagger-style factories. initialize wires every
 * app-wide provider once, in dependency order, and the injection and getter methods hand out
 * instances to the application, its service and receiver, and the lesson player. Each MainActivity
 * injection builds its own subcomponent, whose constructor wires the activity's navigator,
 * commands and view-model map, and fills the fragment injector map that inject(MainActivity) gives
 * to dagger-android. A provider wrapped in DoubleCheck yields one instance for as long as its
 * holder lives: the app component, one activity subcomponent or one lesson player component. A
 * factory captures the provider objects it is given, so each field has to be assigned before any
 * line that passes it directly. A lambda that reads a field defers that read until get.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.domain.usecases.SetCurrentLessonUseCase;
import com.cydelix.mobile.android.core.domain.usecases.GetGraphUseCase;
import com.cydelix.mobile.android.core.lessonplayer.matching.ImageLoaderProvider;
import com.cydelix.mobile.android.core.lessonplayer.matching.AudioPlayerFactory;
import com.cydelix.mobile.android.core.lessonplayer.cubetrainer.ViewStateFactory;
import com.cydelix.mobile.android.core.lessonplayer.cubetrainer.ScreenPresenterFactory;
import com.cydelix.mobile.android.core.lessonplayer.cubetrainer.CubeSpeakTrainerViewModel;
import com.cydelix.mobile.android.core.lessonplayer.viewmodels.MemoryTrainerViewModel;
import com.cydelix.mobile.android.core.presentation.playall.ReviewItemPlayAllService;
import com.cydelix.mobile.android.core.presentation.playall.ReviewItemPlayAllMembersInjector;
import com.cydelix.mobile.android.core.presentation.playall.PlayAllHelperFactory;
import com.cydelix.mobile.android.core.presentation.playall.PlayAllControllerFactory;
import com.cydelix.mobile.android.core.domain.usecases.TrainerItemsUseCaseFactory;
import com.cydelix.mobile.android.core.domain.utils.ServiceProviderFactory;
import com.cydelix.mobile.android.core.domain.utils.SupportFactory;
import com.cydelix.mobile.android.core.presentation.purchase.factories.PurchasesUpdatedListenerWrapper;
import com.cydelix.mobile.android.core.presentation.purchase.factories.PurchaseHelperFactory;
import com.cydelix.mobile.android.core.presentation.purchase.factories.PurchaseManagerFactory;
import com.cydelix.mobile.android.core.presentation.purchase.factories.BillingManager;
import com.cydelix.mobile.android.core.presentation.purchase.tracking.PurchaseTracker;
import com.cydelix.mobile.android.core.presentation.purchase.tracking.PurchaseTrackerFactory;
import com.cydelix.mobile.android.core.domain.repositories.GooglePlayVerificationServiceFactory;
import com.cydelix.mobile.android.core.data.googleplay.GooglePlayVerificationRepositoryFactory;
import com.cydelix.mobile.android.core.data.di.HistoryApiFactory;
import com.cydelix.mobile.android.core.domain.usecases.CourseSyncFactory;
import com.cydelix.mobile.android.core.data.skus.ServiceFactory;
import com.cydelix.mobile.android.core.data.di.SyncApiFactory;
import com.cydelix.mobile.android.core.domain.usecases.FileResetTaskFactory;
import com.cydelix.mobile.android.core.data.learnlanguage.local.GraphStorage;
import com.cydelix.mobile.android.core.data.statistics.remote.StatisticsDataSource;
import com.cydelix.mobile.android.core.data.di.ProgressApiFactory;
import com.cydelix.mobile.android.core.domain.repositories.StatisticsRepositoryFactory;
import com.cydelix.mobile.android.core.domain.usecases.StatisticsUseCase;
import com.cydelix.mobile.android.core.domain.usecases.StatisticsUseCaseFactory;
import com.cydelix.mobile.android.core.domain.usecases.InvalidateUserContentCacheIfSubscriptionStatusChangedUseCase;
import com.cydelix.mobile.android.core.domain.usecases.SyncWorkerFactory;
import com.cydelix.mobile.android.core.domain.usecases.LessonListUseCaseFactory;
import com.cydelix.mobile.android.core.domain.usecases.StatisticsHelperFactory;
import com.cydelix.mobile.android.core.domain.usecases.CombinationListUseCaseFactory;
import com.cydelix.mobile.android.core.domain.usecases.LessonListLoaderFactory;
import com.cydelix.mobile.android.core.domain.usecases.ExerciseFactory;
import com.cydelix.mobile.android.core.domain.usecases.ExerciseFactory2;
import com.cydelix.mobile.android.core.domain.usecases.UserLessonDownloader_Factory;
import com.cydelix.mobile.android.core.domain.usecases.LessonSessionFactory2;
import com.cydelix.mobile.android.core.domain.usecases.DownloadLessonUseCase;
import com.cydelix.mobile.android.core.lessonplayer.demo.LessonStarterFactory;
import com.cydelix.mobile.android.core.presentation.base.commands.ContextFactory;
import com.cydelix.mobile.android.core.presentation.base.commands.ResetPlayAllCommand;
import com.cydelix.mobile.android.core.presentation.feedback.RatingDialogPresenter;
import com.cydelix.mobile.android.core.presentation.feedback.RatingDialogPresenterFactory;
import com.cydelix.mobile.android.core.presentation.help.zendesk.ZendeskLauncherFactory;
import com.cydelix.mobile.android.core.presentation.home.adapters.HomeAdapterContract;
import com.cydelix.mobile.android.core.presentation.home.adapters.HomePagerAdapterFactory;
import com.cydelix.mobile.android.core.presentation.home.di.HomeAdapterContractFactory;
import com.cydelix.mobile.android.core.presentation.home.di.HomeBaseViewModelFactory;
import com.cydelix.mobile.android.core.presentation.home.di.HomeFragmentManagerFactory;
import com.cydelix.mobile.android.core.presentation.home.di.HomeScreenViewModelFactory;
import com.cydelix.mobile.android.core.presentation.home.presenter.DefaultHomePresenter_Factory;
import com.cydelix.mobile.android.core.presentation.home.screen.HomePageFragment;
import com.cydelix.mobile.android.core.presentation.home.screen.HomePageFragment_MembersInjector;
import com.cydelix.mobile.android.core.presentation.home.screen.HomeViewFragment;
import com.cydelix.mobile.android.core.presentation.home.screen.HomeViewFragment_MembersInjector;
import com.cydelix.mobile.android.core.presentation.home.viewmodels.HomeViewModel;
import com.cydelix.mobile.android.core.presentation.home.viewmodels.LessonCellViewModel;
import com.cydelix.mobile.android.core.presentation.home.viewmodels.LessonCellViewModelFactory;
import com.cydelix.mobile.android.core.presentation.home.viewmodels.home.DefaultStateFactory;
import com.cydelix.mobile.android.core.presentation.home.viewmodels.home.HomeLessonLoaderFactory;
import com.cydelix.mobile.android.core.presentation.home.viewmodels.home.HomeStateProviderFactory;
import com.cydelix.mobile.android.core.presentation.home.viewmodels.home.HomeViewConsumerFactory;
import com.cydelix.mobile.android.core.presentation.home.viewmodels.home.HomeViewModelImplFactory;
import com.cydelix.mobile.android.core.presentation.home.viewmodels.home.HomeViewModelTransformerFactory;
import com.cydelix.mobile.android.core.presentation.home.viewmodels.home.PurchaseCheckerFactory;
import com.cydelix.mobile.android.core.presentation.speechrecognitionselection.navigation.SpeechRecognitionSelectionNavigatorFactory;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.cydelix.mobile.android.core.appbase.BaseViewModel;
import com.cydelix.mobile.android.core.appbase.viewmodel.ViewModelMapFactoryProvider;
import com.cydelix.mobile.android.core.appbase.viewmodel.ViewModelSource;
import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.common.config.ConfigFactory;
import com.cydelix.mobile.android.core.common.device.AppSettings;
import com.cydelix.mobile.android.core.common.device.LocaleProviderFactory;
import com.cydelix.mobile.android.core.common.di.ApiServiceFactory;
import com.cydelix.mobile.android.core.common.di.LocalStoreFactory;
import com.cydelix.mobile.android.core.common.navigation.actions.ActionDispatcher;
import com.cydelix.mobile.android.core.common.network.DateHeaderInterceptorFactory;
import com.cydelix.mobile.android.core.common.network.DeviceHeaderInterceptorFactory;
import com.cydelix.mobile.android.core.common.network.RequestHeaderInterceptorFactory;
import com.cydelix.mobile.android.core.common.tracking.CompositeTrackerFactory;
import com.cydelix.mobile.android.core.common.tracking.EventFileStore;
import com.cydelix.mobile.android.core.common.tracking.EventFlusherFactory;
import com.cydelix.mobile.android.core.common.tracking.EventSenderFactory;
import com.cydelix.mobile.android.core.common.tracking.EventStorageFactory;
import com.cydelix.mobile.android.core.common.tracking.EventStoreFactory;
import com.cydelix.mobile.android.core.common.tracking.FilteringEventTrackerFactory;
import com.cydelix.mobile.android.core.common.tracking.Tracker;
import com.cydelix.mobile.android.core.common.tracking.TrackerDependencyFactory;
import com.cydelix.mobile.android.core.common.tracking.adjust.AdjustTrackerImplFactory;
import com.cydelix.mobile.android.core.common.tracking.adjust.AdjustWrapperImplFactory;
import com.cydelix.mobile.android.core.common.tracking.facebook.DefaultAppEventsLoggerProviderFactory;
import com.cydelix.mobile.android.core.common.tracking.facebook.FacebookTrackerFactory;
import com.cydelix.mobile.android.core.common.tracking.flush.TrackingService;
import com.cydelix.mobile.android.core.common.tracking.flush.TrackingServiceImplFactory;
import com.cydelix.mobile.android.core.common.util.AppConfigFactory;
import com.cydelix.mobile.android.core.common.util.AppVersion;
import com.cydelix.mobile.android.core.common.util.AppVersionFactory;
import com.cydelix.mobile.android.core.common.util.DeviceIdentifier;
import com.cydelix.mobile.android.core.common.util.DeviceIdentifierFactory;
import com.cydelix.mobile.android.core.common.util.DeviceInfo;
import com.cydelix.mobile.android.core.common.util.DeviceInfoFactory;
import com.cydelix.mobile.android.core.common.util.UserAgentBuilder;
import com.cydelix.mobile.android.core.data.alphabet.local.AlphabetRepositoryFactory;
import com.cydelix.mobile.android.core.data.alphabet.remote.AlphabetRemoteDataSourceFactory;
import com.cydelix.mobile.android.core.data.auth.AuthRepositoryImpl_Factory;
import com.cydelix.mobile.android.core.data.clientconfig.ClientConfigRepositoryImpl_Factory;
import com.cydelix.mobile.android.core.data.completion.local.AssetLearningDataSourceFactory;
import com.cydelix.mobile.android.core.data.completion.local.CompletionsLocalStorage;
import com.cydelix.mobile.android.core.data.completion.local.UserCompletionDaoFactory;
import com.cydelix.mobile.android.core.data.activecourse.ActiveCourseRepositoryFactory;
import com.cydelix.mobile.android.core.data.cache.CacheFactory;
import com.cydelix.mobile.android.core.data.di.ActiveCoursesDirFactory;
import com.cydelix.mobile.android.core.data.di.AppDatabaseFactory;
import com.cydelix.mobile.android.core.data.di.AuthPreferenceFactory;
import com.cydelix.mobile.android.core.data.di.CacheDirFactory;
import com.cydelix.mobile.android.core.data.di.ContentApiFactory;
import com.cydelix.mobile.android.core.data.di.CoursesDirFactory;
import com.cydelix.mobile.android.core.data.di.CurrentLessonPreferenceFactory;
import com.cydelix.mobile.android.core.data.di.ExerciseApiFactory;
import com.cydelix.mobile.android.core.data.di.ExerciseServiceFactory;
import com.cydelix.mobile.android.core.data.di.ExternalCacheDirFactory;
import com.cydelix.mobile.android.core.data.di.FileFactory;
import com.cydelix.mobile.android.core.data.di.FilesDirFactory;
import com.cydelix.mobile.android.core.data.di.GraphDaoFactory;
import com.cydelix.mobile.android.core.data.di.GraphsDirFactory;
import com.cydelix.mobile.android.core.data.di.LanguageCombinationFactory;
import com.cydelix.mobile.android.core.data.di.LanguageFlagFactory;
import com.cydelix.mobile.android.core.data.di.LessonApiFactory;
import com.cydelix.mobile.android.core.data.di.LessonDaoFactory;
import com.cydelix.mobile.android.core.data.di.LessonDaoFactory2;
import com.cydelix.mobile.android.core.data.di.LocalePreferenceFactory;
import com.cydelix.mobile.android.core.data.di.ProgressApiFactory2;
import com.cydelix.mobile.android.core.data.di.ReminderPreferenceFactory;
import com.cydelix.mobile.android.core.data.di.ReviewApiFactory;
import com.cydelix.mobile.android.core.data.di.RxPreferencesFactory;
import com.cydelix.mobile.android.core.data.di.SharedPreferencesFactory;
import com.cydelix.mobile.android.core.data.di.StatsApiFactory;
import com.cydelix.mobile.android.core.data.di.TranslationApiFactory;
import com.cydelix.mobile.android.core.data.di.TranslationDaoFactory;
import com.cydelix.mobile.android.core.data.di.UserApiFactory;
import com.cydelix.mobile.android.core.data.di.UserApiFactory2;
import com.cydelix.mobile.android.core.data.di.UserSettingsFactory;
import com.cydelix.mobile.android.core.data.di.WordApiFactory;
import com.cydelix.mobile.android.core.data.entities.User;
import com.cydelix.mobile.android.core.data.language.LanguageCombinationRepositoryFactory;
import com.cydelix.mobile.android.core.data.learnlanguage.local.StorageFactory;
import com.cydelix.mobile.android.core.data.legal.file.FileLegalPageStore_Factory;
import com.cydelix.mobile.android.core.data.legal.remote.LegalPageLoader;
import com.cydelix.mobile.android.core.data.legal.remote.NetworkLegalPageLoader_Factory;
import com.cydelix.mobile.android.core.data.lesson.net.LocaleHolderFactory;
import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider;
import com.cydelix.mobile.android.core.data.locale.local.LocaleResolverFactory;
import com.cydelix.mobile.android.core.data.locale.local.LocaleStore;
import com.cydelix.mobile.android.core.data.locale.local.PreferenceLocaleStoreFactory;
import com.cydelix.mobile.android.core.data.preferences.UserPreference;
import com.cydelix.mobile.android.core.data.reviewsession.local.DiskCacheFactory;
import com.cydelix.mobile.android.core.data.reviewsession.local.DiskStoreFactory;
import com.cydelix.mobile.android.core.data.session.net.SessionRepositoryFactory;
import com.cydelix.mobile.android.core.data.storage.StorageDirectoriesImpl_Factory;
import com.cydelix.mobile.android.core.data.traineritems.local.TrainerItemsLocalStorageImpl;
import com.cydelix.mobile.android.core.data.traineritems.net.TrainerItemsServiceImpl;
import com.cydelix.mobile.android.core.data.user.repository.UserRepositoryImpl;
import com.cydelix.mobile.android.core.data.vocabulary.remote.ReviewSessionStore;
import com.cydelix.mobile.android.core.domain.DownloadCounterFactory;
import com.cydelix.mobile.android.core.domain.converters.TrainerItemFactory;
import com.cydelix.mobile.android.core.domain.download.AccountSessionFactory;
import com.cydelix.mobile.android.core.domain.download.ObserverFactory;
import com.cydelix.mobile.android.core.domain.events.AppEventType;
import com.cydelix.mobile.android.core.domain.events.AnalyticsImpl;
import com.cydelix.mobile.android.core.domain.events.EventTrackerFactory;
import com.cydelix.mobile.android.core.domain.events.DeepLinkFeature;
import com.cydelix.mobile.android.core.domain.events.LessonPlanFactory;
import com.cydelix.mobile.android.core.domain.events.ProgressTrackerFactory;
import com.cydelix.mobile.android.core.domain.events.SessionTracker;
import com.cydelix.mobile.android.core.domain.events.SessionTrackerFactory;
import com.cydelix.mobile.android.core.domain.jobs.ListProviderFactory;
import com.cydelix.mobile.android.core.domain.jobs.PlainInstanceFactory;
import com.cydelix.mobile.android.core.domain.jobs.SendReviewVocabularyUpdatesJobFactory;
import com.cydelix.mobile.android.core.domain.jobs.SendUnsyncedCompletionsJobFactory;
import com.cydelix.mobile.android.core.domain.jobs.SendUnsyncedCompletionsJobSchedulerImplFactory;
import com.cydelix.mobile.android.core.domain.jobs.TwoProviderFactory;
import com.cydelix.mobile.android.core.domain.jobs.WarmupReviewSessionsJobScheduler;
import com.cydelix.mobile.android.core.domain.models.mapper.LessonMapperImplFactory;
import com.cydelix.mobile.android.core.domain.models.mapper.TextFormatterImplFactory;
import com.cydelix.mobile.android.core.domain.providers.AdjustProvider;
import com.cydelix.mobile.android.core.domain.providers.AwsConfigProvider;
import com.cydelix.mobile.android.core.domain.providers.BaseUrlProvider;
import com.cydelix.mobile.android.core.domain.providers.CacheProvider;
import com.cydelix.mobile.android.core.domain.providers.CommonInterceptorProvider;
import com.cydelix.mobile.android.core.domain.providers.CommonOkHttpClientProvider;
import com.cydelix.mobile.android.core.domain.providers.DayCacheFactory;
import com.cydelix.mobile.android.core.domain.providers.DownloadStrategyFactory;
import com.cydelix.mobile.android.core.domain.providers.FlagPreferenceFactory;
import com.cydelix.mobile.android.core.domain.providers.HourCacheFactory;
import com.cydelix.mobile.android.core.domain.providers.OkHttpClientProvider;
import com.cydelix.mobile.android.core.domain.providers.PrimaryTrackingAdapterFactory;
import com.cydelix.mobile.android.core.domain.providers.RetrofitProvider;
import com.cydelix.mobile.android.core.domain.providers.SecondaryTrackingAdapterFactory;
import com.cydelix.mobile.android.core.domain.providers.SourcesListFactory;
import com.cydelix.mobile.android.core.domain.providers.SubjectFactory;
import com.cydelix.mobile.android.core.domain.providers.TrackerListFactory;
import com.cydelix.mobile.android.core.domain.providers.TrackingRetrofitProvider;
import com.cydelix.mobile.android.core.domain.providers.TrackingServiceFactory;
import com.cydelix.mobile.android.core.domain.push.PushProvider;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.AuthServiceFactory;
import com.cydelix.mobile.android.core.domain.repositories.ClientConfigService;
import com.cydelix.mobile.android.core.domain.repositories.ClientConfigServiceFactory;
import com.cydelix.mobile.android.core.domain.repositories.CourseRepository;
import com.cydelix.mobile.android.core.domain.repositories.CurrentLessonServiceFactory;
import com.cydelix.mobile.android.core.domain.repositories.GraphRepository;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationLoaderFactory;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;
import com.cydelix.mobile.android.core.domain.repositories.LessonProgressServiceFactory;
import com.cydelix.mobile.android.core.domain.repositories.LessonRepository;
import com.cydelix.mobile.android.core.domain.repositories.LocalDataServiceFactory;
import com.cydelix.mobile.android.core.domain.repositories.ProgressServiceFactory;
import com.cydelix.mobile.android.core.domain.repositories.ReviewRepository;
import com.cydelix.mobile.android.core.domain.repositories.ReviewRepositoryFactory;
import com.cydelix.mobile.android.core.domain.repositories.TrainerItemsRepository;
import com.cydelix.mobile.android.core.domain.repositories.TrainerItemsRepositoryFactory;
import com.cydelix.mobile.android.core.domain.repositories.UserAlphabetRepository;
import com.cydelix.mobile.android.core.domain.repositories.UserService;
import com.cydelix.mobile.android.core.domain.repositories.UserServiceFactory;
import com.cydelix.mobile.android.core.domain.repositories.warmable.OptionsProviderFactory;
import com.cydelix.mobile.android.core.domain.session.SessionTokensFactory;
import com.cydelix.mobile.android.core.domain.tracking.LessonSessionTrackerFactory;
import com.cydelix.mobile.android.core.domain.tracking.LessonTrackerFactory;
import com.cydelix.mobile.android.core.domain.tracking.LocalNotificationEvents;
import com.cydelix.mobile.android.core.domain.tracking.LocalNotificationTrackerFactory;
import com.cydelix.mobile.android.core.domain.tracking.OnboardingTrackerFactory;
import com.cydelix.mobile.android.core.domain.tracking.VocabularyReviewTrackerFactory;
import com.cydelix.mobile.android.core.domain.usecases.AutoDownloadReviewSessionUseCaseFactory;
import com.cydelix.mobile.android.core.domain.usecases.DefaultUserDataClearerFactory;
import com.cydelix.mobile.android.core.domain.usecases.DeleteOldContentUseCase;
import com.cydelix.mobile.android.core.domain.usecases.FilePairFactory;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCaseFactory;
import com.cydelix.mobile.android.core.domain.usecases.MediaResetFactory;
import com.cydelix.mobile.android.core.domain.usecases.ProgressSyncFactory;
import com.cydelix.mobile.android.core.domain.usecases.ReviewSessionFactory;
import com.cydelix.mobile.android.core.domain.usecases.ReviewVocabularyUpdater_Factory;
import com.cydelix.mobile.android.core.domain.usecases.ScheduleFactory;
import com.cydelix.mobile.android.core.domain.usecases.SendAllUnsyncedCompletionsUseCaseImpl_Factory;
import com.cydelix.mobile.android.core.domain.usecases.SessionResetFactory;
import com.cydelix.mobile.android.core.domain.usecases.SessionUseCaseImpl_Factory;
import com.cydelix.mobile.android.core.domain.usecases.SetCurrentLessonUseCaseImpl_Factory;
import com.cydelix.mobile.android.core.domain.usecases.StoreLanguageCombinationUseCaseImpl_Factory;
import com.cydelix.mobile.android.core.domain.usecases.TrainerUseCaseFactory;
import com.cydelix.mobile.android.core.domain.usecases.UserAlphabetUpdater_Factory;
import com.cydelix.mobile.android.core.domain.usecases.WarmUpUserDataUseCaseImplFactory;
import com.cydelix.mobile.android.core.domain.utils.ConnectivityManagerProvider;
import com.cydelix.mobile.android.core.appbase.factory.NavigationEvents;
import com.cydelix.mobile.android.core.common.audio.SoundPlayer;
import com.cydelix.mobile.android.core.common.audio.SoundPlayerFactory;
import com.cydelix.mobile.android.core.common.di.MediaApiFactory;
import com.cydelix.mobile.android.core.common.media.speech.SpeechRecognitionRepositoryFactory;
import com.cydelix.mobile.android.core.common.media.utils.ExternalStorageAvailabilityImpl;
import com.cydelix.mobile.android.core.common.media.utils.FileSpeechFileStoreFactory;
import com.cydelix.mobile.android.core.common.media.utils.Images;
import com.cydelix.mobile.android.core.common.media.utils.MediaStore;
import com.cydelix.mobile.android.core.common.media.utils.SpeechFileCacheFactory;
import com.cydelix.mobile.android.core.data.classifiederror.local.PersistenceStoreFactory;
import com.cydelix.mobile.android.core.data.classifiederror.net.SyncRepositoryFactory;
import com.cydelix.mobile.android.core.data.di.ClassifiedErrorDirFactory;
import com.cydelix.mobile.android.core.data.di.FlagFactory;
import com.cydelix.mobile.android.core.data.di.OnboardingFlagFactory;
import com.cydelix.mobile.android.core.data.di.ToggleFlagFactory;
import com.cydelix.mobile.android.core.domain.providers.SpeechRecognitionAdapterProvider;
import com.cydelix.mobile.android.core.domain.repositories.ClassifiedErrorRepository;
import com.cydelix.mobile.android.core.domain.repositories.ContentServiceFactory;
import com.cydelix.mobile.android.core.domain.tracking.ActivityTrackingSource;
import com.cydelix.mobile.android.core.domain.usecases.GetUserUseCase;
import com.cydelix.mobile.android.core.domain.usecases.IsUserPremiumUseCase;
import com.cydelix.mobile.android.core.domain.usecases.MediaDownloadFactory;
import com.cydelix.mobile.android.core.domain.usecases.SpeechSubstitutionsLoaderFactory;
import com.cydelix.mobile.android.core.lessonplayer.ContinueLessonDataStoreFactory;
import com.cydelix.mobile.android.core.lessonplayer.LessonControllerFactory;
import com.cydelix.mobile.android.core.lessonplayer.LessonPlayerEngineFactory;
import com.cydelix.mobile.android.core.lessonplayer.LessonPlayerStateFactory;
import com.cydelix.mobile.android.core.lessonplayer.cubetrainer.TrainerDelayedActions;
import com.cydelix.mobile.android.core.lessonplayer.matching.ContinueLessonStore;
import com.cydelix.mobile.android.core.lessonplayer.matching.ContinueLessonStoreFactory;
import com.cydelix.mobile.android.core.lessonplayer.matching.LanguageCodeMapper;
import com.cydelix.mobile.android.core.lessonplayer.presenter.PlayerPresenterView;
import com.cydelix.mobile.android.core.lessonplayer.surveys.factory.DisplaySurveyCommand;
import com.cydelix.mobile.android.core.lessonplayer.surveys.factory.SurveyPresenterFactory;
import com.cydelix.mobile.android.core.lessonplayer.tracking.TrainerTrackerFactory;
import com.cydelix.mobile.android.core.lessonplayer.LessonPlayerComponent;
import com.cydelix.mobile.android.core.lessonplayer.LessonPlayerModule;
import com.cydelix.mobile.android.core.presentation.AppStartTracker;
import com.cydelix.mobile.android.core.presentation.BaseApplication;
import com.cydelix.mobile.android.core.presentation.BaseApplication_MembersInjector;
import com.cydelix.mobile.android.core.presentation.MainActivity;
import com.cydelix.mobile.android.core.presentation.MainActivity_MembersInjector;
import com.cydelix.mobile.android.core.presentation.StagingDecor;
import com.cydelix.mobile.android.core.presentation.StagingDecorImpl;
import com.cydelix.mobile.android.core.presentation.app_update.action.DeprecatedUpdateActionFactory;
import com.cydelix.mobile.android.core.presentation.app_update.action.MustUpdateActionFactory;
import com.cydelix.mobile.android.core.presentation.app_update.action.ShouldUpdateActionFactory;
import com.cydelix.mobile.android.core.presentation.app_update.di.AppUpdateViewModelFactory;
import com.cydelix.mobile.android.core.presentation.app_update.screen.AppDeprecatedScreen;
import com.cydelix.mobile.android.core.presentation.app_update.screen.AppMustUpdateScreen;
import com.cydelix.mobile.android.core.presentation.app_update.screen.AppShouldUpdateScreen;
import com.cydelix.mobile.android.core.presentation.app_update.screen.AppShouldUpdateScreenMembersInjector;
import com.cydelix.mobile.android.core.presentation.app_update.view.viewmodel.AppDeprecatedViewModel;
import com.cydelix.mobile.android.core.presentation.app_update.view.viewmodel.AppDeprecatedViewModelFactory;
import com.cydelix.mobile.android.core.presentation.app_update.view.viewmodel.AppMustUpdateViewModel;
import com.cydelix.mobile.android.core.presentation.app_update.view.viewmodel.AppMustUpdateViewModelImplFactory;
import com.cydelix.mobile.android.core.presentation.app_update.view.viewmodel.AppMustUpdateViewModelVariantFactory;
import com.cydelix.mobile.android.core.presentation.base.BaseFragmentInjector;
import com.cydelix.mobile.android.core.presentation.base.BindingFragmentInjector;
import com.cydelix.mobile.android.core.presentation.base.analytics.AppTrackerImpl_Factory;
import com.cydelix.mobile.android.core.presentation.base.adapters.ListViewPagerAdapterCreator;
import com.cydelix.mobile.android.core.presentation.base.di.FragmentRegistry;
import com.cydelix.mobile.android.core.presentation.hispaniconboarding.adapters.HispanicOnboardingViewPagerAdapterCreator;
import com.cydelix.mobile.android.core.presentation.onboarding.adapters.OnboardingViewPagerAdapterCreator;
import com.cydelix.mobile.android.core.presentation.base.di.MainActivityModule;
import com.cydelix.mobile.android.core.presentation.base.factories.ExecuteCommandWithLanguageCombinationUseCase;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommandImpl_Factory;
import com.cydelix.mobile.android.core.presentation.base.navigation.DisplayAlertCommand;
import com.cydelix.mobile.android.core.presentation.base.navigation.ExitCommand;
import com.cydelix.mobile.android.core.presentation.base.navigation.ExitCommandImpl_Factory;
import com.cydelix.mobile.android.core.presentation.base.navigation.FragmentNavigator_Factory;
import com.cydelix.mobile.android.core.presentation.base.navigation.NavigationFactory;
import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;
import com.cydelix.mobile.android.core.presentation.base.navigation.PlayStoreCommandImpl_Factory;
import com.cydelix.mobile.android.core.presentation.base.routing.CydelixRoute;
import com.cydelix.mobile.android.core.presentation.base.routing.CydelixRoutingEnv;
import com.cydelix.mobile.android.core.presentation.base.routing.Environment;
import com.cydelix.mobile.android.core.presentation.base.routing.IsDeepLink;
import com.cydelix.mobile.android.core.presentation.base.routing.IsUserPremiumResolver;
import com.cydelix.mobile.android.core.presentation.base.routing.LoginComRouting;
import com.cydelix.mobile.android.core.presentation.base.routing.LoginRouting;
import com.cydelix.mobile.android.core.presentation.base.routing.PremiumResolver;
import com.cydelix.mobile.android.core.presentation.base.routing.RegisterComRouting;
import com.cydelix.mobile.android.core.presentation.base.routing.RegisterRouting;
import com.cydelix.mobile.android.core.presentation.base.routing.Router;
import com.cydelix.mobile.android.core.presentation.configuration.RemoteConfig;
import com.cydelix.mobile.android.core.presentation.course.commands.DisplayCourseListCommand;
import com.cydelix.mobile.android.core.presentation.courseoverview.commands.DisplayCourseOverviewListScreenCommand;
import com.cydelix.mobile.android.core.presentation.funnel.commands.DisplayFunnelLanguageSelectionScreenCommand;
import com.cydelix.mobile.android.core.presentation.funnel.commands.FunnelNavigator;
import com.cydelix.mobile.android.core.presentation.funnel.commands.FunnelSpinningGlobeNavigator;
import com.cydelix.mobile.android.core.presentation.funnel.viewmodels.flags.OneTimeFlag;
import com.cydelix.mobile.android.core.presentation.hispaniconboarding.navigation.DisplayHispanicOnboardingScreenCommand;
import com.cydelix.mobile.android.core.presentation.home.presenter.HomePresenter;
import com.cydelix.mobile.android.core.presentation.lessonlist.d.LessonListCommand;
import com.cydelix.mobile.android.core.presentation.login.LoginFlowFactory;
import com.cydelix.mobile.android.core.presentation.login.ReloginUseCase;
import com.cydelix.mobile.android.core.presentation.login.navigation.EmailConfirmationNavigation;
import com.cydelix.mobile.android.core.presentation.login.navigation.LoginNavigation;
import com.cydelix.mobile.android.core.presentation.login.oauth.GoogleSocialLoginFlow;
import com.cydelix.mobile.android.core.domain.usecases.RegisterUserUseCaseImpl_Factory;
import com.cydelix.mobile.android.core.domain.usecases.ValidateUserUseCase;
import com.cydelix.mobile.android.core.domain.usecases.ValidateUserUseCaseImpl_Factory;
import com.cydelix.mobile.android.core.presentation.login.EmailLoginUseCase;
import com.cydelix.mobile.android.core.presentation.login.LoginInteractorFactory;
import com.cydelix.mobile.android.core.presentation.login.LoginPresenterFactory;
import com.cydelix.mobile.android.core.presentation.login.OAuthLoginUseCase;
import com.cydelix.mobile.android.core.presentation.login.injection.LoginModuleProvideFactory;
import com.cydelix.mobile.android.core.presentation.login.navigation.EmailConfirmationNavigatorFactory;
import com.cydelix.mobile.android.core.presentation.login.navigation.LoginNavigatorFactory;
import com.cydelix.mobile.android.core.presentation.login.navigation.PasswordResetCompletedNavigatorFactory;
import com.cydelix.mobile.android.core.presentation.login.oauth.FacebookLoginFactory;
import com.cydelix.mobile.android.core.presentation.login.oauth.GoogleLoginFactory;
import com.cydelix.mobile.android.core.presentation.login.oauth.SocialLoginFlow;
import com.cydelix.mobile.android.core.presentation.login.screens.EmailConfirmationScreen;
import com.cydelix.mobile.android.core.presentation.login.screens.LoginScreen;
import com.cydelix.mobile.android.core.presentation.login.screens.LoginScreenInjector;
import com.cydelix.mobile.android.core.presentation.login.screens.PasswordResetCompletedScreen;
import com.cydelix.mobile.android.core.presentation.login.screens.PasswordResetScreen;
import com.cydelix.mobile.android.core.presentation.login.tracking.LoginTrackerFactory;
import com.cydelix.mobile.android.core.presentation.login.tracking.LoginTrackingCallbacks;
import com.cydelix.mobile.android.core.presentation.login.viewmodels.EmailConfirmationViewModel;
import com.cydelix.mobile.android.core.presentation.login.viewmodels.EmailConfirmationViewModel_Factory;
import com.cydelix.mobile.android.core.presentation.login.viewmodels.LoginFormViewModel;
import com.cydelix.mobile.android.core.presentation.login.viewmodels.LoginViewModel;
import com.cydelix.mobile.android.core.presentation.login.viewmodels.LoginViewModelImplAlt_Factory;
import com.cydelix.mobile.android.core.presentation.login.viewmodels.LoginViewModelImpl_Factory;
import com.cydelix.mobile.android.core.presentation.login.viewmodels.PasswordResetCompletedViewModel;
import com.cydelix.mobile.android.core.presentation.login.viewmodels.PasswordResetCompletedViewModelImpl_Factory;
import com.cydelix.mobile.android.core.presentation.login.viewmodels.PasswordResetViewModel;
import com.cydelix.mobile.android.core.presentation.login.viewmodels.PasswordResetViewModelImpl_Factory;
import com.cydelix.mobile.android.core.presentation.registration.navigation.RegistrationCoordinator_Factory;
import com.cydelix.mobile.android.core.presentation.registration.navigation.RegistrationNavigatorImpl_Factory;
import com.cydelix.mobile.android.core.presentation.registration.screens.RegistrationScreen;
import com.cydelix.mobile.android.core.presentation.registration.tracking.RegistrationTrackerImpl_Factory;
import com.cydelix.mobile.android.core.presentation.registration.viewmodels.RegistrationViewModel;
import com.cydelix.mobile.android.core.presentation.registration.viewmodels.RegistrationViewModelFactory;
import com.cydelix.mobile.android.core.presentation.settings.navigation.LegalPageNavigation;
import com.cydelix.mobile.android.core.appbase.factory.NavigationEvents;
import com.cydelix.mobile.android.core.appbase.factory.NavigationEventsImpl;
import com.cydelix.mobile.android.core.domain.download.ContextSessionFactory;
import com.cydelix.mobile.android.core.domain.download.CourseFactory;
import com.cydelix.mobile.android.core.domain.download.LessonListFactory;
import com.cydelix.mobile.android.core.domain.download.LessonObserverFactory;
import com.cydelix.mobile.android.core.domain.usecases.CancelLessonDownloadUseCaseImplFactory;
import com.cydelix.mobile.android.core.domain.usecases.CheckCourseDownloadStateUseCaseImplFactory;
import com.cydelix.mobile.android.core.domain.usecases.CheckIfCourseIsDownloadingUseCaseImplFactory;
import com.cydelix.mobile.android.core.domain.usecases.CourseLessonFactory;
import com.cydelix.mobile.android.core.domain.usecases.CourseListFactory;
import com.cydelix.mobile.android.core.domain.usecases.CourseProgressUseCaseFactory;
import com.cydelix.mobile.android.core.domain.usecases.LessonContentUseCaseFactory;
import com.cydelix.mobile.android.core.domain.usecases.LessonProgressFactory;
import com.cydelix.mobile.android.core.domain.usecases.LessonSessionFactory;
import com.cydelix.mobile.android.core.domain.usecases.ProgressUseCaseFactory;
import com.cydelix.mobile.android.core.domain.usecases.ReviewUseCaseFactory;
import com.cydelix.mobile.android.core.domain.usecases.StartCourseDownloadUseCaseImpl_Factory;
import com.cydelix.mobile.android.core.domain.usecases.StopCourseDownloadUseCaseImpl_Factory;
import com.cydelix.mobile.android.core.domain.usecases.GetActiveCourseUseCase;
import com.cydelix.mobile.android.core.domain.usecases.UpdateActiveCourseUseCaseImpl_Factory;
import com.cydelix.mobile.android.core.presentation.course.commands.CoursePresenterFactory;
import com.cydelix.mobile.android.core.presentation.course.screen.CourseListScreen;
import com.cydelix.mobile.android.core.presentation.course.screen.CourseMediaInjector;
import com.cydelix.mobile.android.core.presentation.course.viewmodels.CourseListViewModel;
import com.cydelix.mobile.android.core.presentation.course.viewmodels.CourseListViewModelFactory;
import com.cydelix.mobile.android.core.presentation.courseoverview.commands.CourseOverviewNavigatorFactory;
import com.cydelix.mobile.android.core.presentation.courseoverview.screens.CourseOverviewInjector;
import com.cydelix.mobile.android.core.presentation.courseoverview.screens.CourseOverviewListScreen;
import com.cydelix.mobile.android.core.presentation.courseoverview.viewmodels.CourseOverviewListViewModel;
import com.cydelix.mobile.android.core.presentation.courseoverview.viewmodels.CourseOverviewListViewModelFactory;
import com.cydelix.mobile.android.core.presentation.lessonlist.adapters.LessonListAdapterFactory;
import com.cydelix.mobile.android.core.presentation.lessonlist.adapters.MediaHelperFactory;
import com.cydelix.mobile.android.core.presentation.lessonlist.b.AdapterViewFactory;
import com.cydelix.mobile.android.core.presentation.lessonlist.b.ViewModelFactory;
import com.cydelix.mobile.android.core.presentation.lessonlist.d.LessonListCommandFactory;
import com.cydelix.mobile.android.core.presentation.lessonlist.e.LessonListFragment;
import com.cydelix.mobile.android.core.presentation.lessonlist.viewmodels.LessonListViewModel;
import com.cydelix.mobile.android.core.presentation.lessonlist.viewmodels.LessonListViewModelImpl_Factory;
import com.cydelix.mobile.android.core.presentation.utils.ContextServiceFactory;
import com.cydelix.mobile.android.di.PerformanceTraceFactory;
import com.cydelix.mobile.android.di.TimedPerformanceTraceFactory;
import com.cydelix.mobile.android.core.presentation.notification.DismissNotificationReceiver;
import com.cydelix.mobile.android.core.presentation.notification.DismissNotificationReceiverInjector;
import com.cydelix.mobile.android.core.presentation.notification.JobReminderSchedulerFactory;
import com.cydelix.mobile.android.core.presentation.notification.ReminderJobFactory;
import com.cydelix.mobile.android.core.presentation.notification.ReminderScheduler;
import com.cydelix.mobile.android.core.presentation.onboarding.navigation.DisplayAutomaticDownloadExplanationScreenCommand;
import com.cydelix.mobile.android.core.presentation.onboarding.navigation.DisplayOnboardingScreenCommand;
import com.cydelix.mobile.android.core.presentation.profile.command.DisplayProfileCommand;
import com.cydelix.mobile.android.core.presentation.purchase.navigation.PurchaseNavigator;
import com.cydelix.mobile.android.core.presentation.purchase.navigation.PurchaseNavigatorFactory;
import com.cydelix.mobile.android.core.presentation.purchase.screens.PurchaseFragment;
import com.cydelix.mobile.android.core.presentation.purchase.viewmodels.PurchaseViewModel;
import com.cydelix.mobile.android.core.presentation.purchase.viewmodels.PurchaseViewModelImplFactory;
import com.cydelix.mobile.android.core.presentation.rateapp.prompt.RateAppAction;
import com.cydelix.mobile.android.core.presentation.rateapp.prompt.RateAppDialogAction_Factory;
import com.cydelix.mobile.android.core.presentation.rateapp.screen.RateAppScreen;
import com.cydelix.mobile.android.core.presentation.rateapp.tracking.RateAppTrackingInteractor_Factory;
import com.cydelix.mobile.android.core.presentation.rateapp.viewmodels.RateAppViewModel;
import com.cydelix.mobile.android.core.presentation.rateapp.viewmodels.RateAppViewModelImpl_Factory;
import com.cydelix.mobile.android.core.presentation.invitefriends.screen.InviteFriendsScreen;
import com.cydelix.mobile.android.core.presentation.invitefriends.share.InviteFriendsCommand;
import com.cydelix.mobile.android.core.presentation.invitefriends.share.ShareViaEmailCommandFactory;
import com.cydelix.mobile.android.core.presentation.invitefriends.share.ShareViaGooglePlusCommandFactory;
import com.cydelix.mobile.android.core.presentation.invitefriends.share.ShareViaSmsCommandFactory;
import com.cydelix.mobile.android.core.presentation.invitefriends.share.ShowInviteFriendsCommandFactory;
import com.cydelix.mobile.android.core.presentation.invitefriends.viewmodels.InviteFriendsViewModel;
import com.cydelix.mobile.android.core.presentation.invitefriends.viewmodels.InviteFriendsViewModelImpl_Factory;
import com.cydelix.mobile.android.core.presentation.moreapps.actions.MoreAppsNavigator;
import com.cydelix.mobile.android.core.presentation.moreapps.actions.OpenMoreAppsActionFactory;
import com.cydelix.mobile.android.core.presentation.moreapps.adapters.OlasRecyclerViewAdapterFactory;
import com.cydelix.mobile.android.core.presentation.moreapps.factories.MoreAppsViewModelFactory;
import com.cydelix.mobile.android.core.presentation.moreapps.factories.OlasAdapterFactory;
import com.cydelix.mobile.android.core.presentation.moreapps.screen.MoreAppsFragment;
import com.cydelix.mobile.android.core.presentation.moreapps.viewmodels.MoreAppsViewModel;
import com.cydelix.mobile.android.core.presentation.moreapps.viewmodels.MoreAppsViewModelImpl_Factory;
import com.cydelix.mobile.android.core.presentation.help.zendesk.ZendeskLauncher;
import com.cydelix.mobile.android.core.presentation.registration.navigation.RegistrationNavigator;
import com.cydelix.mobile.android.core.presentation.reviewitemlist.navigation.ReviewItemsNavigation;
import com.cydelix.mobile.android.core.presentation.speechrecognitionselection.di.AudioPermissionPresenterFactory;
import com.cydelix.mobile.android.core.presentation.speechrecognitionselection.di.SelectionPresenterFactory;
import com.cydelix.mobile.android.core.presentation.speechrecognitionselection.presenter.SpeechRecognitionSelectionPresenter;
import com.cydelix.mobile.android.core.presentation.speechrecognitionselection.presenter.SpeechRecognitionSelectionPresenterFactory;
import com.cydelix.mobile.android.core.presentation.speechrecognitionselection.views.SpeechRecognitionSelectionView;
import com.cydelix.mobile.android.core.presentation.speechrecognitionselection.views.SpeechRecognitionSelectionViewInjector;
import com.cydelix.mobile.android.core.presentation.trainer.navigation.commands.TrainerNavigator;
import com.cydelix.mobile.android.core.presentation.trainer.navigation.commands.TrainerNavigatorFactory;
import com.cydelix.mobile.android.core.presentation.speechrecognitionselection.di.SpeechRecognitionSelectionComponent;
import com.cydelix.mobile.android.core.presentation.speechrecognitionselection.di.SpeechRecognitionSelectionModule;
import com.cydelix.mobile.android.core.presentation.splashscreen.navigation.DisplaySplashScreenCommand;
import com.cydelix.mobile.android.core.presentation.splashscreen.navigation.SplashModelFactory;
import com.cydelix.mobile.android.core.presentation.splashscreen.screens.SplashScreen;
import com.cydelix.mobile.android.core.presentation.splashscreen.utils.NavigateFromStartScreen;
import com.cydelix.mobile.android.core.presentation.splashscreen.utils.SplashViewModelFactory;
import com.cydelix.mobile.android.core.presentation.splashscreen.viewmodels.SplashViewModel;
import com.cydelix.mobile.android.core.presentation.splashscreen.viewmodels.SplashViewModelImplFactory;
import com.cydelix.mobile.android.core.presentation.upgrades.AuthMigrationFactory;
import com.cydelix.mobile.android.core.presentation.upgrades.UpgradeRunner;
import com.cydelix.mobile.android.core.presentation.utils.StatelessFactory;
import com.cydelix.mobile.android.core.presentation.utils.CydelixJobCreator;
import com.cydelix.mobile.android.core.presentation.welcome.navigation.WelcomeNavigator;
import com.cydelix.mobile.android.core.presentation.welcome.navigation.WelcomeNavigatorFactory;
import com.cydelix.mobile.android.core.presentation.welcome.onboarding.OnboardingEvents;
import com.cydelix.mobile.android.core.presentation.welcome.onboarding.OnboardingEventsFactory;
import com.cydelix.mobile.android.core.presentation.welcome.screen.WelcomeScreen;
import com.cydelix.mobile.android.core.presentation.welcome.viewmodels.WelcomeViewModel;
import com.cydelix.mobile.android.core.presentation.welcome.viewmodels.WelcomeViewModelFactory;
import com.facebook.CallbackManager;
import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.moshi.Moshi;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import kotlin.Pair;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import com.cydelix.mobile.android.core.presentation.reviewitemlist.navigation.ReviewItemsNavigationImpl_Factory;
import com.cydelix.mobile.android.core.presentation.reviewitemlist.viewmodels.ReviewItemsListViewModel;
import com.cydelix.mobile.android.core.presentation.reviewitemlist.fragments.ReviewItemsListFragment;
import com.cydelix.mobile.android.core.presentation.reviewitemlist.fragments.ReviewItemsListFragmentInjector;
import com.cydelix.mobile.android.core.presentation.contentselection.statistics.StatisticsListenerImplFactory;
import com.cydelix.mobile.android.core.presentation.contentselection.ui.ReviewContentTypeSelectionFragment;
import com.cydelix.mobile.android.core.presentation.contentselection.ui.ReviewContentTypeSelectionFragment_MembersInjector;
import com.cydelix.mobile.android.core.presentation.contentselection.viewmodels.ReviewContentTypeSelectionViewModel;
import com.cydelix.mobile.android.core.presentation.contentselection.viewmodels.ReviewContentTypeSelectionViewModelImpl_Factory;
import com.cydelix.mobile.android.core.domain.usecases.IsReviewSessionAvailableLocallyUseCase;
import com.cydelix.mobile.android.core.domain.usecases.ObserveReviewDownloadUseCaseImpl_Factory;
import com.cydelix.mobile.android.core.domain.usecases.ObserveReviewDownloadProgressUseCaseImpl_Factory;
import com.cydelix.mobile.android.core.domain.usecases.UserReviewDownloader_Factory;
import com.cydelix.mobile.android.core.domain.usecases.CancelReviewDownloadUseCaseImplFactory;
import com.cydelix.mobile.android.core.domain.usecases.PreferenceResetFactory;
import com.cydelix.mobile.android.core.domain.usecases.SessionControllerFactory;
import com.cydelix.mobile.android.core.domain.usecases.LessonListLoaderFactory;
import com.cydelix.mobile.android.core.domain.tracking.VocabularyListTrackerFactory;
import com.cydelix.mobile.android.core.domain.tracking.VocabularyReviewTrackerFactory;
import com.cydelix.mobile.android.core.domain.tracking.VocabularyReviewEvents;

/**
 * The app's object graph, written as Dagger's generated component would be: each binding is made by
 * the first commit's factory for it, singletons are held once (DoubleCheck), and dagger-android
 * injection is dispatched to the activities and fragments whose injector modules are in the build.
 * The MainActivity subcomponent holds what lives with the activity: its navigator, the commands
 * that show screens, and the view models of its screens.
 */
public final class AppComponentFactory implements AppComponent {

    /**
     * The only input the graph is built from. contextProvider and the push provider's lambda
     * return it, so every binding given contextProvider gets the application. Bindings that need
     * the activity take () -> activity inside the subcomponent instead.
     */
    private final Application application;

    /**
     * The provider fields are assigned by initialize and read by the nested components. A field
     * passed to a factory before its assignment would be captured as null, so the order of
     * assignment in initialize carries meaning.
     */
    private Provider<Context> contextProvider;
    private Provider<Clock> clockProvider;
    private Provider<com.cydelix.mobile.android.core.data.cache.policy.CachePolicies.Expiry> hourCacheProvider;
    private Provider<Moshi> moshiProvider;
    private Provider<RxSharedPreferences> rxPreferencesProvider;
    private Provider<DeviceInfo> deviceInfoProvider;
    private Provider<DeviceIdentifier> deviceIdentifierProvider;
    private Provider<AppVersion> appVersionProvider;
    private Provider<LocaleStore> localeStoreProvider;
    private Provider<LocaleProvider> localeProvider;
    /**
     * Not scoped. Each get asks localeProvider for its locale again and returns that locale's
     * three-letter code, so a locale changed later shows in later reads.
     */
    private Provider<String> languageCodeProvider;
    private Provider<UserAgentBuilder> userAgentBuilderProvider;
    private Provider<Preference<Boolean>> stagingFlagProvider;
    /**
     * Not scoped. It is built from the staging flag provider and read by the scoped Retrofit
     * instances when each is first built.
     */
    private Provider<String> baseUrlProvider;
    private Provider<Interceptor> requestHeaderInterceptorProvider;
    private Provider<Interceptor> dateHeaderInterceptorProvider;
    private Provider<Interceptor> deviceHeaderInterceptorProvider;
    /**
     * Carries only the three header interceptors. The session repository's own Retrofit uses it.
     */
    private Provider<OkHttpClient> commonClientProvider;
    private Provider<com.cydelix.mobile.android.core.domain.repositories.SessionRepository> sessionRepositoryProvider;
    /**
     * Adds logging, the common interceptor and a cache to the same three header interceptors.
     * retrofitProvider, the tracking Retrofit and the media repository use it.
     */
    private Provider<OkHttpClient> clientProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<File> sdOsDirProvider;
    private Provider<com.cydelix.mobile.android.core.data.local.AppDatabase> appDatabaseProvider;
    private Provider<AuthService> authServiceProvider;
    private Provider<UserService> userServiceProvider;
    private Provider<GetUserUseCase> getUserUseCaseProvider;
    private Provider<LanguageCombinationSource> languageCombinationSourceProvider;
    private Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider;
    private Provider<CourseRepository> courseRepositoryProvider;
    private Provider<GraphRepository> graphRepositoryProvider;
    private Provider<CompletionsLocalStorage> completionsLocalStorageProvider;
    private Provider<com.cydelix.mobile.android.core.data.lesson.net.LessonService> lessonServiceProvider;
    private Provider<LessonRepository> lessonRepositoryProvider;
    private Provider<com.cydelix.mobile.android.core.data.completion.local.LearningDataSource> learningDataSourceProvider;
    private Provider<UserAlphabetRepository> userAlphabetRepositoryProvider;
    private Provider<ReviewRepository> reviewRepositoryProvider;
    private Provider<TrainerItemsRepository> trainerItemsRepositoryProvider;
    private Provider<com.cydelix.mobile.android.commons.media.repositories.MediaRepository> mediaRepositoryProvider;
    private Provider<EventFileStore> eventFileStoreProvider;
    private Provider<Tracker> trackerProvider;
    private Provider<TrackingService> trackingServiceProvider;
    private Provider<SessionTracker> sessionTrackerProvider;
    private Provider<io.reactivex.subjects.Subject<AppEventType>> appEventSubjectProvider;
    private Provider<Preference<com.cydelix.mobile.android.core.domain.models.DownloadMode>> downloadModePreferenceProvider;
    private Provider<WarmupReviewSessionsJobScheduler> warmupReviewSessionsJobSchedulerProvider;
    private Provider<com.cydelix.mobile.android.core.domain.usecases.UpdateUserAlphabetUseCase> updateUserAlphabetUseCaseProvider;
    private Provider<com.cydelix.mobile.android.core.domain.usecases.UpdateReviewVocabularyUseCase> updateReviewVocabularyUseCaseProvider;
    private Provider<com.cydelix.mobile.android.core.domain.usecases.SendAllUnsyncedCompletionsUseCase> sendAllUnsyncedCompletionsUseCaseProvider;
    private Provider<com.cydelix.mobile.android.core.domain.events.ContentDownloadEvents> contentDownloadEventsProvider;
    private Provider<com.cydelix.mobile.android.core.domain.usecases.AutomaticDownloadNextReviewSessionBasedOnNetworkUseCase> automaticReviewDownloadProvider;
    private Provider<com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager<com.cydelix.mobile.android.core.domain.download.Review>> reviewDownloadManagerProvider;
    private Provider<LocalNotificationEvents> localNotificationEventsProvider;
    private Provider<PushProvider> pushProviderProvider;
    private Provider<RemoteConfig> remoteConfigProvider;
    private Provider<ClientConfigService> clientConfigServiceProvider;
    private Provider<LegalPageLoader> legalPageLoaderProvider;
    private Provider<UpgradeRunner> upgradeRunnerProvider;
    private Provider<ReloginUseCase> reloginUseCaseProvider;
    private Provider<com.cydelix.mobile.android.core.domain.usecases.SessionUseCase> sessionUseCaseProvider;
    private Provider<EmailLoginUseCase> emailLoginUseCaseProvider;
    private Provider<OAuthLoginUseCase> oAuthLoginUseCaseProvider;
    /**
     * Only the intent it routes and the routed pair of route and user are fixed here. The
     * environment type stays open.
     */
    private Provider<Router<Intent, ?, Pair<CydelixRoute, User>>> routerProvider;
    private Provider<ReminderScheduler> reminderSchedulerProvider;
    private Provider<com.cydelix.mobile.android.core.domain.usecases.WarmUpUserDataUseCase> warmUpUserDataUseCaseProvider;
    private Provider<DeepLinkFeature> deepLinkFeatureProvider;
    private Provider<ActivityTrackingSource> lessonSessionTrackerProvider;
    private Provider<CydelixJobCreator> jobCreatorProvider;
    private Provider<AppStartTracker> appStartTrackerProvider;
    private Provider<DeleteOldContentUseCase> deleteOldContentUseCaseProvider;
    private Provider<StagingDecor> stagingDecorProvider;
    private Provider<OnboardingEvents> onboardingEventsProvider;
    private Provider<AnalyticsImpl> analyticsProvider;
    private Provider<com.cydelix.mobile.android.core.domain.usecases.StoreLanguageCombinationUseCase> storeLanguageCombinationUseCaseProvider;
    private Provider<com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager<com.cydelix.mobile.android.core.data.entities.Lesson>> lessonDownloadManagerProvider;
    private Provider<com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager<com.cydelix.mobile.android.core.data.entities.Course>> courseDownloadManagerProvider;
    private Provider<NavigationEvents> navigationEventsProvider;
    private Provider<com.cydelix.mobile.android.core.domain.DownloadCounter> downloadCounterProvider;
    private Provider<Images> imagesProvider;
    private Provider<PerformanceTraceFactory> performanceTraceFactoryProvider;
    private Provider<ContinueLessonStore> continueLessonStoreProvider;
    private Provider<StatisticsUseCase> statisticsUseCaseProvider;
    private Provider<InvalidateUserContentCacheIfSubscriptionStatusChangedUseCase> invalidateIfSubscriptionChangedProvider;
    private Provider<ClassifiedErrorRepository> classifiedErrorRepositoryProvider;
    /**
     * Returns a new builder on each get, so every MainActivity injection builds a separate
     * subcomponent with its own activity-scoped bindings.
     */
    private Provider<MainActivityModule.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

    /**
     * Reached only through Builder.build, which has already checked the application. initialize
     * runs before the component is returned, so every provider field is assigned before any
     * injection method or getter can be called.
     */
    private AppComponentFactory(Builder builder) {
        this.application = builder.application;
        initialize();
    }

    /**
     * The only way to create the component. setApplication must be called before build.
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Holds the application until build. Nothing else can be configured.
     */
    private static final class Builder implements AppComponent.Builder {
        private Application application;

        @Override
        public AppComponent.Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        @Override
        public AppComponent build() {
            // A missing application fails here with IllegalStateException and the message
            // "android.app.Application must be set", before any provider exists.
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            return new AppComponentFactory(this);
        }
    }

    /**
     * initialize itself calls no provider's get. It only wires factories and lambdas together, so
     * the values are made on first use. The grouping comments below follow the dependency order,
     * and each group only passes fields assigned in earlier lines or earlier groups.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
        // the platform, preferences and device
        contextProvider = () -> application;
        // One Clock for the whole app. The caches, the date header interceptor, the common
        // interceptor, the stores and every tracker below take this same provider.
        clockProvider = DoubleCheck.provider(bind(ConfigFactory.create()));
        // One Moshi, shared by the file caches and stores that take moshiProvider: the active
        // courses, the graphs, the lesson assets, the review disk cache and the classified errors.
        moshiProvider = DoubleCheck.provider(bind(MoshiFactory.create()));
        // Not wrapped in DoubleCheck, so each get asks HourCacheFactory again. The lesson, review
        // and classified-error repositories are given it.
        hourCacheProvider = bind(HourCacheFactory.create(clockProvider));
        // Both the SharedPreferences and the RxSharedPreferences over them are scoped, so every
        // preference binding in the graph works on one store.
        rxPreferencesProvider = DoubleCheck.provider(bind(RxPreferencesFactory.create(
                DoubleCheck.provider(bind(SharedPreferencesFactory.create(contextProvider))))));
        deviceInfoProvider = DoubleCheck.provider(bind(DeviceInfoFactory.create(contextProvider)));
        // The device identifier goes into the device header interceptor and into every tracker
        // below.
        deviceIdentifierProvider = DoubleCheck.provider(bind(DeviceIdentifierFactory.create(contextProvider)));
        appVersionProvider = DoubleCheck.provider(bind(AppVersionFactory.getInstance()));
        // The locale store keeps its choice in a preference over the shared RxSharedPreferences.
        // localeProvider, the language combination loader and the settings view model depend on
        // it.
        localeStoreProvider = DoubleCheck.provider(bind(PreferenceLocaleStoreFactory.create(
                bind(LocalePreferenceFactory.create(rxPreferencesProvider)))));
        // Resolves the locale from the store, the context and the device info. The last supplier
        // always answers "en".
        localeProvider = DoubleCheck.provider(bind(LocaleResolverFactory.create(
                localeStoreProvider, contextProvider, deviceInfoProvider, () -> "en")));
        // the three-letter code of the language the app is used in
        languageCodeProvider = () -> localeProvider.get().getLocale().getISO3Language();
        // Scoped, though AppSettings::new supplies a new settings object on each get of that
        // argument. The last supplier always answers "multi". The request header interceptor and
        // every tracker take this builder.
        userAgentBuilderProvider = DoubleCheck.provider(bind(AppConfigFactory.create(
                AppSettings::new, bind(LocaleProviderFactory.create()), appVersionProvider, deviceInfoProvider, () -> "multi")));
        // A Boolean preference. The base URL, StagingDecorImpl and the settings view model read
        // it.
        stagingFlagProvider = DoubleCheck.provider(bind(LanguageFlagFactory.create(rxPreferencesProvider)));

        // HTTP: the session API is called without signing, everything else is signed with the session
        baseUrlProvider = bind(BaseUrlProvider.create(stagingFlagProvider));
        // The three header interceptors are scoped, so both OkHttp clients are built with the same
        // interceptor instances.
        requestHeaderInterceptorProvider = DoubleCheck.provider(bind(RequestHeaderInterceptorFactory.create(userAgentBuilderProvider)));
        dateHeaderInterceptorProvider = DoubleCheck.provider(bind(DateHeaderInterceptorFactory.create(clockProvider)));
        deviceHeaderInterceptorProvider = DoubleCheck.provider(bind(DeviceHeaderInterceptorFactory.create(deviceIdentifierProvider)));
        // The plain client, with the header interceptors only.
        commonClientProvider = DoubleCheck.provider(bind(CommonOkHttpClientProvider.create(
                requestHeaderInterceptorProvider, dateHeaderInterceptorProvider, deviceHeaderInterceptorProvider)));
        // Built on its own scoped Retrofit over commonClientProvider, not on retrofitProvider. It
        // has to be assigned before clientProvider, because the common interceptor gets its
        // session tokens from this repository.
        sessionRepositoryProvider = DoubleCheck.provider(
                bind(com.cydelix.mobile.android.core.domain.repositories.SessionRepositoryFactory.create(
                        bind(SessionRepositoryFactory.create(bind(StatsApiFactory.create(
                                DoubleCheck.provider(bind(RetrofitProvider.create(commonClientProvider, baseUrlProvider))))))))));
        // The logging interceptor, the common interceptor and the cache are each scoped. The
        // common interceptor is given the session tokens, a config provider and the clock.
        clientProvider = DoubleCheck.provider(bind(OkHttpClientProvider.create(
                requestHeaderInterceptorProvider, dateHeaderInterceptorProvider, deviceHeaderInterceptorProvider,
                DoubleCheck.provider(HttpLoggingInterceptor::new),
                DoubleCheck.provider(bind(CommonInterceptorProvider.create(
                        bind(SessionTokensFactory.create(sessionRepositoryProvider)), bind(AwsConfigProvider.create()), clockProvider))),
                DoubleCheck.provider(bind(CacheProvider.create(contextProvider))))));
        // The Retrofit that most API factories below are built on. The session API and tracking
        // have their own.
        retrofitProvider = DoubleCheck.provider(bind(RetrofitProvider.create(clientProvider, baseUrlProvider)));

        // storage
        sdOsDirProvider = bind(FilesDirFactory.create(contextProvider));
        // One AppDatabase for the app. The graph, lesson, review vocabulary, translation and
        // alphabet DAOs below are all taken from it.
        appDatabaseProvider = DoubleCheck.provider(bind(AppDatabaseFactory.create(contextProvider)));

        // repositories
        Provider<Preference<com.cydelix.mobile.android.core.data.entities.Auth>> authPreferenceProvider = bind(AuthPreferenceFactory.create(rxPreferencesProvider));
        // The auth preference is not scoped. This service and the upgrade runner's
        // AuthMigrationFactory each get it from the same local provider.
        authServiceProvider = DoubleCheck.provider(bind(AuthServiceFactory.create(
                bind(AuthRepositoryImpl_Factory.create(bind(LessonApiFactory.create(retrofitProvider)))),
                authPreferenceProvider)));
        // Scoped. Its repository argument is a lambda that creates a new UserRepositoryImpl on the
        // main Retrofit each time it is called.
        userServiceProvider = DoubleCheck.provider(bind(UserServiceFactory.create(
                () -> new UserRepositoryImpl(UserApiFactory.provideInstance(retrofitProvider)),
                bind(OptionalUserFactory.create(rxPreferencesProvider)))));
        // Not scoped. Each get asks its factory again over the one user service. Reminders, the
        // router, the billing manager, the help launchers, settings and the lesson player take it.
        getUserUseCaseProvider = bind(com.cydelix.mobile.android.core.domain.usecases.ProgressTrackerFactory.create(userServiceProvider));
        // The single source of the current language combination, which most use cases below take.
        // It is given the locale, the locale store, auth and a stored combination preference.
        languageCombinationSourceProvider = DoubleCheck.provider(bind(LanguageCombinationLoaderFactory.create(
                localeProvider, localeStoreProvider, authServiceProvider,
                bind(LanguageCombinationRepositoryFactory.create(bind(LanguageCombinationFactory.create(rxPreferencesProvider)))))));
        // Not scoped. Each instance is made over the one scoped source above.
        languageCombinationUseCaseProvider = bind(LanguageCombinationUseCaseFactory.create(languageCombinationSourceProvider));
        // Caches active courses as files under the active courses directory, with Moshi and the
        // clock. The current lesson is kept in a preference.
        courseRepositoryProvider = DoubleCheck.provider(bind(CurrentLessonServiceFactory.create(
                bind(CacheFactory.create(moshiProvider, clockProvider, bind(ActiveCoursesDirFactory.create(sdOsDirProvider)))),
                bind(ActiveCourseRepositoryFactory.create(ProgressApiFactory2.create(retrofitProvider))),
                bind(CurrentLessonPreferenceFactory.create(rxPreferencesProvider)))));
        // Kept in locals because two bindings share each of them. The DAO feeds both the graph
        // repository and the completions storage, and the graph storage also reaches the
        // subscription-change check at the end.
        Provider<com.cydelix.mobile.android.core.data.completion.local.CompletionsDao> completionsDaoProvider =
                bind(GraphDaoFactory.create(appDatabaseProvider));
        Provider<GraphStorage> graphStorageProvider =
                bind(StorageFactory.create(moshiProvider, clockProvider, bind(GraphsDirFactory.create(sdOsDirProvider))));
        // Combines a day cache, the file graph storage, a remote cache over the user API and the
        // completions DAO.
        graphRepositoryProvider = DoubleCheck.provider(bind(ProgressServiceFactory.create(
                bind(DayCacheFactory.create(clockProvider)),
                graphStorageProvider,
                bind(com.cydelix.mobile.android.core.data.cache2.CacheFactory.create(UserApiFactory2.create(retrofitProvider))),
                completionsDaoProvider)));
        completionsLocalStorageProvider = DoubleCheck.provider(bind(UserCompletionDaoFactory.create(completionsDaoProvider)));
        // The lesson service over the content API, scoped once.
        lessonServiceProvider = DoubleCheck.provider(bind(LocaleHolderFactory.create(bind(ContentApiFactory.create(retrofitProvider)))));
        // Not scoped. The lesson repository and the lesson list's content use case are both given
        // it.
        learningDataSourceProvider = bind(AssetLearningDataSourceFactory.create(bind(AssetManagerFactory.create(contextProvider)),
                moshiProvider, clockProvider, bind(CacheDirFactory.create(sdOsDirProvider))));
        // Built from the completions storage, the lesson service, the asset data source, the hour
        // cache, a lesson mapper and the clock.
        lessonRepositoryProvider = DoubleCheck.provider(bind(LessonProgressServiceFactory.create(
                completionsLocalStorageProvider, lessonServiceProvider, learningDataSourceProvider,
                hourCacheProvider,
                bind(LessonMapperImplFactory.create(bind(TextFormatterImplFactory.create()))), clockProvider)));
        // Combines the remote alphabet source on the review API with the local alphabet store from
        // the database.
        userAlphabetRepositoryProvider = DoubleCheck.provider(bind(LocalDataServiceFactory.create(
                bind(AlphabetRemoteDataSourceFactory.create(bind(ReviewApiFactory.create(retrofitProvider)))),
                bind(AlphabetRepositoryFactory.create(LessonDaoFactory2.create(appDatabaseProvider))))));
        // Shared by the review repository and the session reset inside the deep link feature.
        Provider<com.cydelix.mobile.android.core.data.completion.local.ReviewVocabularyDao> reviewVocabularyDaoProvider =
                bind(LessonDaoFactory.create(appDatabaseProvider));
        // The session store is created by a lambda over the main Retrofit. The disk store caches
        // under the external cache directory with Moshi and the clock.
        reviewRepositoryProvider = DoubleCheck.provider(bind(ReviewRepositoryFactory.create(
                () -> new ReviewSessionStore(WordApiFactory.provideInstance(retrofitProvider)),
                bind(DiskStoreFactory.create(bind(DiskCacheFactory.create(moshiProvider, clockProvider, bind(ExternalCacheDirFactory.create(sdOsDirProvider)))))),
                hourCacheProvider,
                reviewVocabularyDaoProvider)));
        // Both the service and the local storage are created by lambdas, one over the translation
        // API and one over the translation DAO. The user settings preference completes the inputs.
        trainerItemsRepositoryProvider = DoubleCheck.provider(bind(TrainerItemsRepositoryFactory.create(
                () -> new TrainerItemsServiceImpl(TranslationApiFactory.provideInstance(retrofitProvider)),
                () -> new TrainerItemsLocalStorageImpl(TranslationDaoFactory.provideInstance(appDatabaseProvider)),
                clockProvider,
                bind(UserSettingsFactory.create(rxPreferencesProvider)))));
        // One media repository. It is given clientProvider, so it works through the same client,
        // interceptors and cache as the APIs.
        mediaRepositoryProvider = DoubleCheck.provider(bind(ApiServiceFactory.create(
                bind(LocalStoreFactory.create(contextProvider)), clientProvider, contextProvider)));
        // Gets the application through a lambda of its own, which returns the same object as
        // contextProvider.
        pushProviderProvider = DoubleCheck.provider(bind(com.cydelix.mobile.android.core.domain.push.StorageFactory.create(() -> application)));
        // Client configuration comes from its repository on the exercise API, scoped once.
        clientConfigServiceProvider = DoubleCheck.provider(bind(ClientConfigServiceFactory.create(
                bind(ClientConfigRepositoryImpl_Factory.create(bind(ExerciseApiFactory.create(retrofitProvider)))))));
        // Scoped, and shared by the splash view model and the legal page view model. It loads over
        // the network and keeps pages in a file store.
        legalPageLoaderProvider = DoubleCheck.provider(bind(NetworkLegalPageLoader_Factory.create(
                bind(ExerciseServiceFactory.create(retrofitProvider)), bind(FileLegalPageStore_Factory.create(contextProvider)))));

        // tracking: events are kept in a file store and flushed to the tracking API
        eventFileStoreProvider = DoubleCheck.provider(bind(EventStoreFactory.create(contextProvider,
                bind(PrimaryTrackingAdapterFactory.create(clockProvider)))));
        // Tracking has a Retrofit of its own on the same client and base URL, but with the
        // secondary tracking adapter, and it is scoped apart from retrofitProvider.
        Provider<Retrofit> trackingRetrofitProvider = DoubleCheck.provider(bind(TrackingRetrofitProvider.create(
                clientProvider, bind(SecondaryTrackingAdapterFactory.create(clockProvider)), baseUrlProvider)));
        // The flusher is given the scoped event file store and the tracking API.
        // getTrackingService hands out this service.
        trackingServiceProvider = DoubleCheck.provider(bind(TrackingServiceImplFactory.create(
                bind(EventFlusherFactory.create(eventFileStoreProvider, bind(TrackingServiceFactory.create(trackingRetrofitProvider)))))));
        // The composite tracker is given a list of five: the filtering tracker over the same event
        // file store the flusher takes, the Adjust tracker, the Facebook tracker, one built from
        // the device id and user agent, and an event sender with its own storage and flag.
        trackerProvider = DoubleCheck.provider(bind(CompositeTrackerFactory.create(bind(TrackerListFactory.create(
                bind(FilteringEventTrackerFactory.create(eventFileStoreProvider)),
                bind(AdjustTrackerImplFactory.create(contextProvider, bind(AdjustWrapperImplFactory.create()), bind(AdjustProvider.create(contextProvider)))),
                bind(FacebookTrackerFactory.create(bind(DefaultAppEventsLoggerProviderFactory.create(contextProvider)))),
                bind(TrackerDependencyFactory.create(deviceIdentifierProvider, userAgentBuilderProvider)),
                bind(EventSenderFactory.create(bind(EventStorageFactory.create(contextProvider)),
                        bind(FlagPreferenceFactory.create(rxPreferencesProvider)))))))));
        // Each event tracker from here on takes the same six inputs: the language combination,
        // auth, the clock, the user agent, the device id and the composite tracker. The order
        // differs by factory.
        sessionTrackerProvider = DoubleCheck.provider(bind(SessionTrackerFactory.create(languageCombinationUseCaseProvider,
                authServiceProvider, clockProvider, userAgentBuilderProvider, deviceIdentifierProvider, trackerProvider)));
        // Scoped, so the reminder job, the splash view model and the dismiss receiver share one
        // instance.
        localNotificationEventsProvider = DoubleCheck.provider(bind(LocalNotificationTrackerFactory.create(languageCombinationUseCaseProvider,
                authServiceProvider, trackerProvider, userAgentBuilderProvider, deviceIdentifierProvider, clockProvider)));
        contentDownloadEventsProvider = DoubleCheck.provider(bind(ProgressTrackerFactory.create(languageCombinationUseCaseProvider,
                authServiceProvider, clockProvider, userAgentBuilderProvider, deviceIdentifierProvider, trackerProvider)));
        // Not scoped, unlike the trackers around it, so each get asks the factory again. The
        // welcome view model and the funnel language selection take it.
        onboardingEventsProvider = bind(OnboardingEventsFactory.createFactory(languageCombinationUseCaseProvider,
                authServiceProvider, trackerProvider, userAgentBuilderProvider, deviceIdentifierProvider, clockProvider));
        analyticsProvider = DoubleCheck.provider(bind(EventTrackerFactory.create(
                languageCombinationUseCaseProvider, authServiceProvider, clockProvider, userAgentBuilderProvider,
                deviceIdentifierProvider, trackerProvider)));
        // The configuration package's RemoteConfigFactory wraps what the unqualified
        // RemoteConfigFactory makes, together with the analytics tracker. The result is scoped
        // once for the app.
        remoteConfigProvider = DoubleCheck.provider(bind(com.cydelix.mobile.android.core.presentation.configuration.RemoteConfigFactory.create(
                bind(RemoteConfigFactory.create()), bind(analyticsProvider))));

        // use cases and jobs
        appEventSubjectProvider = DoubleCheck.provider(bind(SubjectFactory.getInstance()));
        // Scoped download mode preference. The warm-up scheduler, the automatic review download,
        // the settings view model and the lesson cells' exercise binding read it.
        downloadModePreferenceProvider = DoubleCheck.provider(bind(DownloadStrategyFactory.create(rxPreferencesProvider, bind(TrainerItemFactory.getInstance()))));
        // Built from the download mode preference. The completion sync, the session reset, the
        // deep link feature, the jobs and the splash view model take it.
        warmupReviewSessionsJobSchedulerProvider = DoubleCheck.provider(bind(ListProviderFactory.create(downloadModePreferenceProvider)));
        // Both updaters are unscoped. The vocabulary update is given the alphabet update provider
        // assigned just before it.
        updateUserAlphabetUseCaseProvider = bind(UserAlphabetUpdater_Factory.create(
                languageCombinationSourceProvider, authServiceProvider, userAlphabetRepositoryProvider));
        updateReviewVocabularyUseCaseProvider = bind(ReviewVocabularyUpdater_Factory.create(
                updateUserAlphabetUseCaseProvider, authServiceProvider, reviewRepositoryProvider));
        // Sends completions from the local storage through the lesson service, with the warm-up
        // scheduler.
        sendAllUnsyncedCompletionsUseCaseProvider = bind(SendAllUnsyncedCompletionsUseCaseImpl_Factory.create(
                warmupReviewSessionsJobSchedulerProvider, completionsLocalStorageProvider, lessonServiceProvider));
        // One counter over the media repository. The review and lesson download managers and the
        // content selection view model share it.
        downloadCounterProvider = DoubleCheck.provider(bind(DownloadCounterFactory.create(mediaRepositoryProvider)));
        // A lambda, not a factory. Each get calls provideInstance again with the context provider,
        // the media repository and a new bitmap loader binding.
        imagesProvider = () -> SpeechFileCacheFactory.provideInstance(contextProvider, mediaRepositoryProvider, bind(BitmapLoaderFactory.create()));
        // one review session download manager: the warm-up job's downloads are the ones the review list shows
        reviewDownloadManagerProvider = DoubleCheck.provider(bind(ObserverFactory.create(bind(AccountSessionFactory.create(
                contextProvider, reviewRepositoryProvider, downloadCounterProvider)))));
        // Not scoped. It combines the download mode, a sync over the review download manager,
        // connectivity, the local-session check and the content download events.
        automaticReviewDownloadProvider = bind(AutoDownloadReviewSessionUseCaseFactory.create(
                downloadModePreferenceProvider,
                bind(ProgressSyncFactory.create(languageCombinationSourceProvider, authServiceProvider, reviewDownloadManagerProvider)),
                bind(ConnectivityManagerProvider.create(
                        bind(com.cydelix.mobile.android.core.domain.providers.ConnectivityManagerProvider.create(contextProvider)))),
                bind(ReviewSessionFactory.create(languageCombinationSourceProvider, authServiceProvider, reviewRepositoryProvider)),
                contentDownloadEventsProvider));
        // The warm-up gets a list of three sources: the user alphabet, the trainer items and the
        // automatic review download.
        warmUpUserDataUseCaseProvider = bind(WarmUpUserDataUseCaseImplFactory.create(languageCombinationSourceProvider, authServiceProvider,
                bind(OptionsProviderFactory.create(bind(SourcesListFactory.create(
                        userAlphabetRepositoryProvider, trainerItemsRepositoryProvider, automaticReviewDownloadProvider))))));
        // Stores the language combination through the course repository and the language
        // combination source.
        storeLanguageCombinationUseCaseProvider = bind(StoreLanguageCombinationUseCaseImpl_Factory.create(
                courseRepositoryProvider, languageCombinationSourceProvider));
        // Not scoped. The deep link feature, the lesson player component and the lesson cells each
        // take this provider.
        lessonSessionTrackerProvider = bind(LessonSessionTrackerFactory.create(languageCombinationUseCaseProvider, authServiceProvider,
                trackerProvider, userAgentBuilderProvider, deviceIdentifierProvider, clockProvider));
        // Scoped, and first requested by injectApplication as the application's user observer. It
        // gathers the lesson, review, tracking and course-progress bindings made above, so it must
        // stay after all of them.
        deepLinkFeatureProvider = DoubleCheck.provider(bind(LessonPlanFactory.create(
                bind(MediaResetFactory.create(updateUserAlphabetUseCaseProvider, languageCombinationUseCaseProvider,
                        authServiceProvider, lessonRepositoryProvider)),
                sendAllUnsyncedCompletionsUseCaseProvider,
                bind(SessionResetFactory.create(warmupReviewSessionsJobSchedulerProvider, updateReviewVocabularyUseCaseProvider,
                        languageCombinationSourceProvider, authServiceProvider, reviewRepositoryProvider, reviewVocabularyDaoProvider)),
                bind(LessonTrackerFactory.create(languageCombinationUseCaseProvider, authServiceProvider, trackerProvider,
                        userAgentBuilderProvider, deviceIdentifierProvider, clockProvider)),
                lessonSessionTrackerProvider,
                bind(VocabularyReviewTrackerFactory.create(languageCombinationUseCaseProvider, authServiceProvider, trackerProvider,
                        userAgentBuilderProvider, deviceIdentifierProvider, clockProvider)),
                bind(TrainerUseCaseFactory.create(languageCombinationSourceProvider, authServiceProvider,
                        courseRepositoryProvider, graphRepositoryProvider)),
                bind(SetCurrentLessonUseCaseImpl_Factory.create(courseRepositoryProvider, languageCombinationSourceProvider)),
                warmupReviewSessionsJobSchedulerProvider,
                bind(OnboardingTrackerFactory.create(trackerProvider, authServiceProvider, languageCombinationUseCaseProvider,
                        userAgentBuilderProvider, deviceIdentifierProvider, clockProvider)))));
        // DoubleCheck over a lambda. The job creator, with its reminder, completions, vocabulary
        // and warm-up job factories, is made once, on the first get.
        jobCreatorProvider = DoubleCheck.provider(() -> new CydelixJobCreator(
                bind(ReminderJobFactory.create(bind(com.cydelix.mobile.android.core.data.di.ConnectivityFlagFactory.create(rxPreferencesProvider)), localNotificationEventsProvider,
                        languageCombinationUseCaseProvider, getUserUseCaseProvider)),
                bind(SendUnsyncedCompletionsJobFactory.create(sendAllUnsyncedCompletionsUseCaseProvider)),
                bind(SendReviewVocabularyUpdatesJobFactory.create(updateReviewVocabularyUseCaseProvider)),
                bind(TwoProviderFactory.create(warmupReviewSessionsJobSchedulerProvider, automaticReviewDownloadProvider))));
        // Given two directories under the files directory: the generic file one and the courses
        // one.
        deleteOldContentUseCaseProvider = bind(FilePairFactory.create(bind(FileFactory.create(sdOsDirProvider)), bind(CoursesDirFactory.create(sdOsDirProvider))));

        // the start
        upgradeRunnerProvider = bind(PresenterFactory.create(contextProvider, appVersionProvider,
                bind(OptionalStringFactory.create(rxPreferencesProvider)), bind(OptionalIntegerFactory.create(rxPreferencesProvider)),
                bind(AuthMigrationFactory.create(contextProvider, authPreferenceProvider,
                        bind(DefaultUserDataClearerFactory.create(contextProvider, bind(StorageDirectoriesImpl_Factory.create(contextProvider))))))));
        // Combines the locale, auth and the session repository. The three login use cases below
        // each take it.
        sessionUseCaseProvider = bind(SessionUseCaseImpl_Factory.create(localeProvider, authServiceProvider, sessionRepositoryProvider));
        // Relogin, e-mail login and OAuth login each get their own StatelessFactory.create()
        // result, the user service and the push provider.
        reloginUseCaseProvider = bind(LoginFlowFactory.create(localeProvider, sessionUseCaseProvider,
                userServiceProvider, authServiceProvider, StatelessFactory.create(), trackerProvider, pushProviderProvider));
        emailLoginUseCaseProvider = bind(LoginPresenterFactory.create(localeProvider, authServiceProvider, StatelessFactory.create(),
                sessionUseCaseProvider, userServiceProvider, pushProviderProvider));
        oAuthLoginUseCaseProvider = bind(LoginInteractorFactory.create(languageCombinationUseCaseProvider, localeProvider,
                StatelessFactory.create(), authServiceProvider, sessionUseCaseProvider, userServiceProvider, pushProviderProvider));
        // A lambda. Each get creates a new resolver over a new premium use case, with the same
        // three inputs the activity's premium use case takes. Only the router's login state is
        // given it.
        Provider<PremiumResolver> premiumResolverProvider = () -> new IsUserPremiumResolver(
                ScheduleFactory.newInstance(languageCombinationSourceProvider, userServiceProvider, graphRepositoryProvider));
        // The di package's LoginFlowFactory, not the login package's one above. The router is
        // unscoped, and only the splash view model is given it.
        routerProvider = bind(com.cydelix.mobile.android.core.presentation.di.LoginFlowFactory.create(bind(LoginStateFactory.create(
                premiumResolverProvider, getUserUseCaseProvider))));
        // Not scoped. The reminder scheduler takes the context and the device info.
        reminderSchedulerProvider = bind(JobReminderSchedulerFactory.create(contextProvider, deviceInfoProvider));
        // Made on the first get. Unlike the other trackers, it then reads the composite tracker
        // and the device id once, as values.
        appStartTrackerProvider = DoubleCheck.provider(() -> new AppStartTracker(
                AppTrackerImpl_Factory.newInstance(languageCombinationUseCaseProvider, authServiceProvider, trackerProvider,
                        userAgentBuilderProvider, deviceIdentifierProvider, clockProvider),
                ReminderPreferenceFactory.provideFrom(rxPreferencesProvider), trackerProvider.get(), deviceIdentifierProvider.get()));
        // Reads the staging flag preference object once, when the decor is first made.
        stagingDecorProvider = DoubleCheck.provider(() -> new StagingDecorImpl(stagingFlagProvider.get()));

        // the lesson and course downloads, each kept once for the app
        lessonDownloadManagerProvider = DoubleCheck.provider(bind(LessonObserverFactory.create(bind(ContextSessionFactory.create(
                contextProvider, lessonRepositoryProvider, downloadCounterProvider)))));
        // Course downloads are built on the lesson download manager, so a course's lessons go
        // through the same scoped lesson downloads that the lesson list and lesson cells use.
        courseDownloadManagerProvider = DoubleCheck.provider(bind(CourseFactory.create(bind(LessonListFactory.create(lessonDownloadManagerProvider)))));
        // One navigation events instance for the view models, the help launchers and the lesson
        // player component.
        navigationEventsProvider = DoubleCheck.provider(NavigationEventsImpl::new);
        // One trace factory. The course overview list, course list, lesson list and home view
        // models create their load traces from it.
        performanceTraceFactoryProvider = DoubleCheck.provider(TimedPerformanceTraceFactory::new);

        // the lesson player's stores, shared with home's lesson cells
        continueLessonStoreProvider = DoubleCheck.provider(bind(LessonPlayerEngineFactory.create(
                bind(ContinueLessonStoreFactory.create(getUserUseCaseProvider, languageCombinationUseCaseProvider,
                        bind(ContinueLessonDataStoreFactory.create(rxPreferencesProvider)))))));
        // Scoped. The lesson player component and the lesson cells share it. It combines a file
        // store with assets, a sync repository and the hour cache.
        classifiedErrorRepositoryProvider = DoubleCheck.provider(bind(ContentServiceFactory.create(
                bind(PersistenceStoreFactory.create(moshiProvider, clockProvider, bind(ClassifiedErrorDirFactory.create(sdOsDirProvider)),
                        bind(AssetManagerFactory.create(contextProvider)))),
                bind(SyncRepositoryFactory.create(bind(com.cydelix.mobile.android.core.data.di.ApiServiceFactory.create(retrofitProvider)))),
                hourCacheProvider)));

        // what home's pages load: the user's statistics and the graph, dropped when the subscription changed
        statisticsUseCaseProvider = bind(StatisticsUseCaseFactory.create(languageCombinationSourceProvider, authServiceProvider,
                bind(StatisticsRepositoryFactory.create(() -> new StatisticsDataSource(ProgressApiFactory.provideInstance(retrofitProvider)))),
                reviewRepositoryProvider));
        // Works on graphStorageProvider, the same storage the graph repository reads. Only home's
        // view model is given it.
        invalidateIfSubscriptionChangedProvider = bind(SyncWorkerFactory.create(languageCombinationSourceProvider, authServiceProvider,
                bind(com.cydelix.mobile.android.core.domain.usecases.LocalStoreFactory.create(graphStorageProvider)), graphRepositoryProvider));

        // A new builder per get, so every MainActivity gets a subcomponent of its own.
        mainActivitySubcomponentBuilderProvider = MainActivitySubcomponentBuilder::new;
    }

    /**
     * Injects the application's fields. Each get here returns the app-scoped value and makes it if
     * nothing has asked for it before.
     */
    @Override
    public void injectApplication(BaseApplication application) {
        // The activity injector has an entry only for MainActivity. The raw Provider cast lets the
        // builder provider fit the map's value type.
        BaseApplication_MembersInjector.injectActivityInjector(application, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                Collections.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>singletonMap(
                        MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)));
        // The service injector has an entry only for ReviewItemPlayAllService. Each get of its
        // provider returns a new anonymous builder.
        BaseApplication_MembersInjector.injectServiceInjector(application, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                Collections.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>singletonMap(
                        ReviewItemPlayAllService.class, (Provider) () -> new ReviewItemPlayAllInjectorModule.Subcomponent.Builder() {
                            @Override
                            public void seedInstance(ReviewItemPlayAllService instance) {
                            }

                            @Override
                            public ReviewItemPlayAllInjectorModule.Subcomponent build() {
                                // Each injection makes the playback repository and play-all
                                // settings from new factories, and new tracker helpers. Only the
                                // media repository is the app's single instance.
                                return instance -> {
                                    ReviewItemPlayAllMembersInjector.injectPlaybackRepository(instance, TrainerItemsUseCaseFactory.create(
                                            languageCombinationSourceProvider, authServiceProvider, trainerItemsRepositoryProvider).get());
                                    ReviewItemPlayAllMembersInjector.injectPlayAllSettings(instance, ServiceProviderFactory.create(
                                            contextProvider, mediaRepositoryProvider, bind(SupportFactory.create())).get());
                                    ReviewItemPlayAllMembersInjector.injectMediaRepository(instance, mediaRepositoryProvider.get());
                                    ReviewItemPlayAllMembersInjector.injectPlayAllTracker(instance, PlayAllHelperFactory.newInstance());
                                    ReviewItemPlayAllMembersInjector.injectEventTracker(instance, PlayAllControllerFactory.newInstance());
                                };
                            }
                        })));
        // The remaining fields take app-scoped values, so the application holds the same event
        // subject, deep link feature, job creator, start tracker, content cleaner and staging
        // decor that the rest of the graph gets.
        BaseApplication_MembersInjector.injectUserSubject(application, appEventSubjectProvider.get());
        BaseApplication_MembersInjector.injectUserObserver(application, deepLinkFeatureProvider.get());
        BaseApplication_MembersInjector.injectAppPreferences(application, jobCreatorProvider.get());
        BaseApplication_MembersInjector.injectAppStartTracker(application, appStartTrackerProvider.get());
        BaseApplication_MembersInjector.injectProgressRepository(application, deleteOldContentUseCaseProvider.get());
        BaseApplication_MembersInjector.injectAppInitializer(application, stagingDecorProvider.get());
    }

    @Override
    public void injectDismissReceiver(DismissNotificationReceiver dismissNotificationReceiver) {
        // The receiver gets the same scoped local notification events as the reminder job and the
        // splash view model.
        DismissNotificationReceiverInjector.inject(dismissNotificationReceiver, localNotificationEventsProvider.get());
    }

    /**
     * Every getter from here to getSyncManager returns an app-scoped instance, except
     * getCoreService, whose use case is unscoped.
     */
    @Override
    public TrackingService getTrackingService() {
        return trackingServiceProvider.get();
    }

    @Override
    public SessionTracker getSessionTracker() {
        return sessionTrackerProvider.get();
    }

    @Override
    public DeviceInfo getNavigator() {
        return deviceInfoProvider.get();
    }

    @Override
    public LocaleProvider getDataSource() {
        return localeProvider.get();
    }

    @Override
    public LanguageCombinationUseCase getCoreService() {
        return languageCombinationUseCaseProvider.get();
    }

    @Override
    public PushProvider getSyncManager() {
        return pushProviderProvider.get();
    }

    /**
     * The creators of the pagers' adapters, by their class.
     */
    @Override
    public FragmentRegistry getBaseComponent() {
        // A new registry with new creators on each call. The LinkedHashMap keeps the onboarding
        // creator ahead of the Hispanic onboarding creator.
        Map<Class<? extends ListViewPagerAdapterCreator<?>>, ListViewPagerAdapterCreator<?>> creators = new LinkedHashMap<>();
        creators.put(OnboardingViewPagerAdapterCreator.class, new OnboardingViewPagerAdapterCreator());
        creators.put(HispanicOnboardingViewPagerAdapterCreator.class, new HispanicOnboardingViewPagerAdapterCreator());
        return new FragmentRegistry(creators);
    }

    @Override
    public LessonPlayerComponent createLessonPlayerComponent(LessonPlayerModule lessonPlayerModule) {
        // A new component on each call. Its scoped fields live with that component, so two lesson
        // player components get separate media configs, sound players, media stores and presenter
        // views.
        return new LessonPlayerComponentImpl();
    }

    @Override
    public SpeechRecognitionSelectionComponent createSpeechRecognitionComponent(SpeechRecognitionSelectionModule speechRecognitionSelectionModule) {
        // Built per call from the module passed in: the trainer navigator from the audio
        // permission presenter factory, and the presenter over the speech recognition flag
        // preference.
        final Provider<TrainerNavigator> trainerNavigatorProvider =
                bind(AudioPermissionPresenterFactory.create(speechRecognitionSelectionModule, TrainerNavigatorFactory::newInstance));
        final Provider<SpeechRecognitionSelectionPresenter> presenterProvider = bind(SelectionPresenterFactory.create(
                speechRecognitionSelectionModule, bind(SpeechRecognitionSelectionPresenterFactory.create(bind(FlagFactory.create(rxPreferencesProvider))))));
        return new SpeechRecognitionSelectionComponent() {
            @Override
            public void inject(SpeechRecognitionSelectionView view) {
                // Each inject takes the presenter provider's value at that moment.
                SpeechRecognitionSelectionViewInjector.inject(view, presenterProvider.get());
            }

            @Override
            public TrainerNavigator getPresenter() {
                return trainerNavigatorProvider.get();
            }
        };
    }

    /**
     * A factory of an implementation, as the binding of the type it implements.
     */
    @SuppressWarnings("unchecked")
    private static <T> Provider<T> bind(Provider<? extends T> provider) {
        // A generic cast that returns the same object and adds no behaviour. So DoubleCheck around
        // bind(...) scopes the factory itself, and bind can widen an implementation's factory to
        // the interface's binding.
        return (Provider<T>) provider;
    }

    /**
     * What the lesson player's screens look up: the app's bindings they share, and the lesson
     * player's own (LessonPlayerProviders and the factories of its package).
     */
    private final class LessonPlayerComponentImpl implements LessonPlayerComponent {
        /**
         * Comes from the same LocalStoreFactory as the media repository's local store, but is
         * scoped per component. The cube speak trainer view model also reads it.
         */
        private final Provider<com.cydelix.mobile.android.commons.media.config.Config> mediaConfigProvider =
                DoubleCheck.provider(bind(LocalStoreFactory.create(contextProvider)));
        /**
         * Scoped per component, apart from the review list's sound player in the activity
         * subcomponent.
         */
        private final Provider<SoundPlayer> soundPlayerProvider = DoubleCheck.provider(bind(SoundPlayerFactory.create(mediaRepositoryProvider)));
        /**
         * Not scoped. It gives the trainers an image loader over imagesProvider.
         */
        private final Provider<ImageLoaderProvider> imageLoaderProviderProvider = bind(AudioPlayerFactory.create(imagesProvider));
        /**
         * Scoped per component and shared by the speech download and the speech substitutions
         * loader below.
         */
        private final Provider<MediaStore> mediaStoreProvider = DoubleCheck.provider(bind(FileSpeechFileStoreFactory.create(contextProvider,
                ExternalStorageAvailabilityImpl::new, bind(AssetManagerFactory.create(contextProvider)), SpeechRecognitionAdapterProvider.create())));
        /**
         * Scoped per component. The cube speak trainer view models are given this same provider.
         */
        private final Provider<PlayerPresenterView> playerPresenterViewProvider = DoubleCheck.provider(bind(LessonControllerFactory.create(
                contextProvider, languageCombinationSourceProvider,
                bind(MediaDownloadFactory.create(languageCombinationSourceProvider,
                        bind(SpeechRecognitionRepositoryFactory.create(bind(MediaApiFactory.create(retrofitProvider)))), mediaStoreProvider)),
                bind(SpeechSubstitutionsLoaderFactory.create(languageCombinationSourceProvider, mediaStoreProvider,
                        SpeechRecognitionAdapterProvider.create())))));

        @Override
        public com.cydelix.mobile.android.commons.media.config.Config getAudioPlayer() {
            return mediaConfigProvider.get();
        }

        @Override
        public DeviceInfo getAppScheduler() {
            return deviceInfoProvider.get();
        }

        @Override
        public LanguageCombinationUseCase getLessonRepository() {
            return languageCombinationUseCaseProvider.get();
        }

        @Override
        public LanguageCombinationSource getUserSession() {
            return languageCombinationSourceProvider.get();
        }

        @Override
        public AuthService getCourseRepository() {
            return authServiceProvider.get();
        }

        @Override
        public SoundPlayer getPreferences() {
            return soundPlayerProvider.get();
        }

        @Override
        public com.cydelix.mobile.android.commons.media.repositories.MediaRepository getAnalytics() {
            return mediaRepositoryProvider.get();
        }

        @Override
        public LanguageCodeMapper getPlayerController() {
            // Each call gets a value from a newly created factory.
            return LessonPlayerStateFactory.create().get();
        }

        @Override
        public Images getMediaPlayer() {
            return imagesProvider.get();
        }

        /** The sound feedback setting. */
        @Override
        public Preference<Boolean> isSoundEnabled() {
            // Each preference getter asks its factory on every call, with the app's single
            // RxSharedPreferences.
            return OnboardingFlagFactory.provideOnboardingFlag(rxPreferencesProvider.get());
        }

        /** The speech recognition setting, which is what the trainers' microphone reads. */
        @Override
        public Preference<Boolean> isMicrophoneEnabled() {
            return FlagFactory.provideFlagFromStorage(rxPreferencesProvider.get());
        }

        /** The speech recognition setting: the trainers' microphone switch. */
        @Override
        public Preference<Boolean> isHintsEnabled() {
            return FlagFactory.provideFlagFromStorage(rxPreferencesProvider.get());
        }

        /** The strict mode setting: the developers' navigation in the lesson player. */
        @Override
        public Preference<Boolean> isAutoPlayEnabled() {
            return ToggleFlagFactory.provideToggleFlag(rxPreferencesProvider.get());
        }

        @Override
        public com.cydelix.mobile.android.core.lessonplayer.tracking.LessonTracker getLessonRouter() {
            // A new trainer tracker on each call, with the same six tracking inputs the other
            // trackers take.
            return TrainerTrackerFactory.newInstance(languageCombinationUseCaseProvider, authServiceProvider, trackerProvider,
                    userAgentBuilderProvider, deviceIdentifierProvider, clockProvider);
        }

        @Override
        public PlayerPresenterView getLessonController() {
            return playerPresenterViewProvider.get();
        }

        @Override
        public GetUserUseCase getLessonSettings() {
            return getUserUseCaseProvider.get();
        }

        @Override
        public ContinueLessonStore getLessonEvents() {
            return continueLessonStoreProvider.get();
        }

        @Override
        public io.reactivex.subjects.Subject<AppEventType> getLessonEventStream() {
            return appEventSubjectProvider.get();
        }

        @Override
        public com.cydelix.mobile.ethnioandroid.EthnioClient getSurveyClient() {
            // Asks the factory again on each call, with the application context.
            return EthnioClientFactory.provideInstance(contextProvider);
        }

        @Override
        public ClassifiedErrorRepository getLessonDataSource() {
            return classifiedErrorRepositoryProvider.get();
        }

        @Override
        public ActivityTrackingSource getSessionManager() {
            return lessonSessionTrackerProvider.get();
        }

        @Override
        public NavigationEvents getActivityNavigator() {
            return navigationEventsProvider.get();
        }

        /** The trainers' view models come with the trainers. */
        @Override
        public ViewModelSource<TrainerDelayedActions> getStateStore() {
            // The map is built again on each call. Each entry calls its factory per get, so every
            // lookup makes the trainer's view model anew.
            Map<Class<? extends TrainerDelayedActions>, Provider<TrainerDelayedActions>> trainerViewModels = new LinkedHashMap<>();
            trainerViewModels.put(MemoryTrainerViewModel.class, () -> ViewStateFactory.newInstance(imageLoaderProviderProvider));
            trainerViewModels.put(CubeSpeakTrainerViewModel.class, () -> ScreenPresenterFactory.newInstance(playerPresenterViewProvider,
                    imageLoaderProviderProvider, languageCombinationUseCaseProvider, LessonPlayerStateFactory.create(), mediaConfigProvider));
            trainerViewModels.put(com.cydelix.mobile.android.core.lessonplayer.cubetrainer.CubeTrainerViewModel.class, () -> com.cydelix.mobile.android.core.lessonplayer.cubetrainer.ItemControllerFactory.newInstance(
                    imageLoaderProviderProvider, languageCombinationUseCaseProvider, LessonPlayerStateFactory.create()));
            trainerViewModels.put(com.cydelix.mobile.android.core.lessonplayer.cubetrainer.ConjugationViewModel.class, () -> com.cydelix.mobile.android.core.lessonplayer.cubetrainer.SessionControllerFactory.newInstance(
                    languageCombinationUseCaseProvider, LessonPlayerStateFactory.create()));
            // The source serves only the four trainer classes put above.
            return ViewModelMapFactoryProvider.<TrainerDelayedActions>create(() -> trainerViewModels).get();
        }

        @Override
        public DisplaySurveyCommand getSurveyRepository() {
            return SurveyPresenterFactory.newInstance();
        }

        @Override
        public UserService getProgressTracker() {
            return userServiceProvider.get();
        }

        @Override
        public Clock getConfiguration() {
            return clockProvider.get();
        }

        @Override
        public IsUserPremiumUseCase getReviewSession() {
            // A new premium use case on each call, with the inputs the activity's premium use case
            // takes.
            return ScheduleFactory.newInstance(languageCombinationSourceProvider, userServiceProvider, graphRepositoryProvider);
        }
    }

    /**
     * Created new for each MainActivity injection by mainActivitySubcomponentBuilderProvider.
     * seedInstance keeps the activity that build then passes on.
     */
    private final class MainActivitySubcomponentBuilder extends MainActivityModule.MainActivitySubcomponent.Builder {
        private MainActivity seedInstance;

        @Override
        public void seedInstance(MainActivity instance) {
            this.seedInstance = instance;
        }

        @Override
        public MainActivityModule.MainActivitySubcomponent build() {
            // Building before seedInstance fails with IllegalStateException. Otherwise the
            // subcomponent is built for that activity.
            if (seedInstance == null) {
                throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
            }
            return new MainActivitySubcomponentImpl(seedInstance);
        }
    }

    /**
     * What lives with the activity: the fragment navigator on its fragment manager, the commands
     * that show screens through it, and the view models of the screens.
     */
    private final class MainActivitySubcomponentImpl implements MainActivityModule.MainActivitySubcomponent {
        /**
         * The activity this subcomponent was built for. Every () -> activity lambda in here
         * returns it.
         */
        private final MainActivity activity;
        /**
         * Scoped per subcomponent: one fragment navigator per MainActivity, on that activity's
         * fragment manager.
         */
        private final Provider<Navigator> navigatorProvider;
        private final Provider<DisplaySplashScreenCommand> displaySplashScreenCommandProvider;
        private final Provider<BackCommand> backCommandProvider;
        private final Provider<ExitCommand> exitCommandProvider;
        private final Provider<ActionDispatcher> playStoreCommandProvider;
        private final Provider<WelcomeNavigator> welcomeNavigatorProvider;
        private final Provider<DisplayAlertCommand> displayAlertCommandProvider;
        private final Provider<HomePresenter> homePresenterProvider;
        private final Provider<DisplayCourseOverviewListScreenCommand> displayCourseOverviewListScreenCommandProvider;
        private final Provider<ReviewItemsNavigation> reviewItemsNavigationProvider;
        private final Provider<LoginNavigation> loginNavigationProvider;
        private final Provider<RegistrationNavigator> registrationNavigatorProvider;
        private final Provider<GoogleSocialLoginFlow> googleLoginFlowProvider;
        private final Provider<CallbackManager> facebookCallbackManagerProvider;
        /**
         * Assigned after joinReview and joinProfile and before joinOnboarding. It is handed the
         * same map object that the later join methods keep filling.
         */
        private final Provider<ViewModelSource<BaseViewModel>> viewModelSourceProvider;
        // the onboarding area's commands (joinOnboardingCommands)
        private Provider<FunnelNavigator> funnelNavigatorProvider;
        private Provider<FunnelSpinningGlobeNavigator> funnelSpinningGlobeNavigatorProvider;
        private Provider<DisplayFunnelLanguageSelectionScreenCommand> displayFunnelLanguageSelectionScreenCommandProvider;
        private Provider<DisplayHispanicOnboardingScreenCommand> displayHispanicOnboardingScreenCommandProvider;
        private Provider<DisplayOnboardingScreenCommand> displayOnboardingScreenCommandProvider;
        private Provider<DisplayAutomaticDownloadExplanationScreenCommand> displayAutomaticDownloadExplanationScreenCommandProvider;
        private Provider<OneTimeFlag> funnelFlagProvider;
        // the rate, invite friends, more apps and help area (joinRateAndShare): what the profile's actions
        // RATE, INVITE, MORE_LANGUAGES and HELP run
        private Provider<RateAppAction> rateAppActionProvider;
        private Provider<InviteFriendsCommand> inviteFriendsCommandProvider;
        private Provider<MoreAppsNavigator> moreAppsNavigatorProvider;
        private Provider<ZendeskLauncher> zendeskLauncherProvider;
        // the app's resources, as the course screens, the language selections and the Hispanic onboarding read them
        private Provider<com.cydelix.mobile.android.core.presentation.utils.ResourceProvider> resourceProvider;
        // the language selections' display items and the settings navigation: built by joinProfile, shared by
        // joinOnboarding
        private Provider<com.cydelix.mobile.android.core.presentation.utils.LanguageDisplayItemProvider> languageDisplayItemProvider;
        private Provider<com.cydelix.mobile.android.core.presentation.settings.navigation.SettingsNavigation> settingsNavigationProvider;
        /**
         * Filled by the constructor and the join methods, and read by inject(MainActivity). A
         * fragment class that is never put here has no injector.
         */
        private final Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectors = new LinkedHashMap<>();

        /**
         * Order of wiring: the navigator, the shared commands, joinOnboardingCommands, the login
         * and start providers, the view models with joinReview and joinProfile,
         * viewModelSourceProvider, joinOnboarding, and then the fragment injectors with
         * joinPurchase and joinRateAndShare.
         */
        @SuppressWarnings("unchecked")
        private MainActivitySubcomponentImpl(MainActivity activity) {
            this.activity = activity;
            // The fragment manager comes from this activity through a lambda.
            Provider<FragmentManager> fragmentManagerProvider = bind(FragmentManagerFactory.create(() -> activity));
            // A Long preference over the shared RxSharedPreferences. Only the splash view model is
            // given it.
            Provider<Preference<Long>> sessionCounterProvider = bind(LongPreferenceFactory.create(rxPreferencesProvider));
            navigatorProvider = DoubleCheck.provider(bind(FragmentNavigator_Factory.create(contextProvider, fragmentManagerProvider)));
            // The command providers from here on are not scoped. Each get asks its factory again
            // over the one scoped navigator provider.
            displaySplashScreenCommandProvider = bind(SplashModelFactory.create(navigatorProvider));
            backCommandProvider = bind(BackCommandImpl_Factory.create(navigatorProvider));
            exitCommandProvider = bind(ExitCommandImpl_Factory.create(navigatorProvider));
            playStoreCommandProvider = bind(PlayStoreCommandImpl_Factory.create(navigatorProvider));
            welcomeNavigatorProvider = bind(WelcomeNavigatorFactory.createFactory(navigatorProvider));
            displayAlertCommandProvider = bind(NavigationFactory.create(navigatorProvider));
            homePresenterProvider = bind(DefaultHomePresenter_Factory.create(navigatorProvider));
            displayCourseOverviewListScreenCommandProvider = bind(CourseOverviewNavigatorFactory.create(navigatorProvider));
            // Must run here. The splash and welcome view models and navigateFromStartScreen pass
            // its fields directly.
            joinOnboardingCommands();
            // Shared by the start navigation, the course overview list and the Hispanic onboarding
            // final page.
            Provider<DisplayCourseListCommand> displayCourseListCommandProvider = bind(CoursePresenterFactory.create(navigatorProvider));
            Provider<LessonListCommand> lessonListCommandProvider = bind(LessonListCommandFactory.create(navigatorProvider));
            // The supplier always answers false. This provider reaches the start navigation, both
            // course screens, the lesson list, profile, settings, Hispanic onboarding and the
            // lesson cells.
            Provider<PurchaseNavigator> purchaseNavigatorProvider = bind(PurchaseNavigatorFactory.create(() -> false, navigatorProvider));
            reviewItemsNavigationProvider = bind(ReviewItemsNavigationImpl_Factory.create(navigatorProvider));
            loginNavigationProvider = bind(LoginNavigatorFactory.create(navigatorProvider));
            registrationNavigatorProvider = bind(RegistrationNavigatorImpl_Factory.create(navigatorProvider));
            Provider<EmailConfirmationNavigation> emailConfirmationNavigationProvider =
                    bind(EmailConfirmationNavigatorFactory.create(navigatorProvider));

            // the sign-ins start their activities from this activity, whose results come back to it
            googleLoginFlowProvider = DoubleCheck.provider(bind(GoogleLoginFactory.create(
                    bind(GoogleApiClientFactory.create(() -> activity, bind(GoogleSignInOptionsFactory.create(contextProvider)))),
                    () -> activity)));
            // Scoped, and also injected into MainActivity, so the activity and the Facebook flow
            // hold one callback manager.
            facebookCallbackManagerProvider = DoubleCheck.provider(CallbackManagerFactory.create());
            // Scoped per activity. Login, registration and logout share this Facebook flow.
            Provider<SocialLoginFlow> facebookLoginFlowProvider = DoubleCheck.provider(bind(FacebookLoginFactory.create(
                    bind(FacebookLoginManagerFactory.create()), facebookCallbackManagerProvider, () -> activity,
                    bind(OAuthHandlerFactory.create()))));
            // The same scoped provider as googleLoginFlowProvider, retyped. Login, registration
            // and logout get the instance that MainActivity's Lazy resolves to.
            Provider<SocialLoginFlow> googleSocialLoginFlowProvider = bind(googleLoginFlowProvider);
            Provider<LegalPageNavigation> legalPageNavigationProvider =
                    bind(com.cydelix.mobile.android.core.presentation.settings.navigation.DefaultLegalPageNavigationFactory.create(navigatorProvider));
            Provider<ValidateUserUseCase> validateUserUseCaseProvider =
                    bind(ValidateUserUseCaseImpl_Factory.create(languageCombinationSourceProvider, userServiceProvider));

            // Combines the alert command, the language combination and storing it. The start
            // navigation takes it.
            Provider<ExecuteCommandWithLanguageCombinationUseCase> executeWithLanguageCombinationProvider =
                    bind(com.cydelix.mobile.android.core.presentation.base.factories.PresenterFactory.create(
                            displayAlertCommandProvider, languageCombinationUseCaseProvider, storeLanguageCombinationUseCaseProvider));
            // The rate app action is read through a lambda because joinRateAndShare assigns
            // rateAppActionProvider later in this constructor. The constructor finishes before any
            // screen asks for a view model.
            Provider<NavigateFromStartScreen> navigateFromStartScreenProvider = bind(SplashViewModelFactory.create(contextProvider,
                    () -> PreferenceAccessors.lastAppOpenTimeStamp(rxPreferencesProvider.get()), welcomeNavigatorProvider, registrationNavigatorProvider,
                    loginNavigationProvider, homePresenterProvider, purchaseNavigatorProvider,
                    () -> rateAppActionProvider.get(),
                    displayAutomaticDownloadExplanationScreenCommandProvider,
                    emailConfirmationNavigationProvider,
                    displayCourseListCommandProvider,
                    displayCourseOverviewListScreenCommandProvider,
                    lessonListCommandProvider,
                    executeWithLanguageCombinationProvider, reviewItemsNavigationProvider));
            // An intent counts as a registration link when RegisterRouting or RegisterComRouting
            // has it. has only matches the intent and routes nothing.
            Provider<IsDeepLink> isRegistrationDeepLinkProvider = () -> intent ->
                    RegisterRouting.INSTANCE.has(intent) || RegisterComRouting.INSTANCE.has(intent);
            // The same check for login, through LoginRouting and LoginComRouting.
            Provider<IsDeepLink> isLoginDeepLinkProvider = () -> intent ->
                    LoginRouting.INSTANCE.has(intent) || LoginComRouting.INSTANCE.has(intent);

            // Keyed by view model interface. Each value is a provider, so nothing is made until a
            // screen asks for its view model.
            Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>> viewModels = new LinkedHashMap<>();
            // The splash view model takes the most: upgrades, legal pages, configs, relogin, the
            // router, reminders, the start navigation, the job schedulers, the warm-up, the
            // onboarding command and both deep link checks.
            viewModels.put(SplashViewModel.class, (Provider) bind(SplashViewModelImplFactory.create(upgradeRunnerProvider,
                    legalPageLoaderProvider, localeProvider, warmupReviewSessionsJobSchedulerProvider,
                    sessionCounterProvider, localNotificationEventsProvider, remoteConfigProvider,
                    clientConfigServiceProvider,
                    bind(MustUpdateActionFactory.create(navigatorProvider)), bind(ShouldUpdateActionFactory.create(navigatorProvider)),
                    bind(DeprecatedUpdateActionFactory.create(navigatorProvider)),
                    reloginUseCaseProvider, routerProvider, reminderSchedulerProvider, welcomeNavigatorProvider,
                    registrationNavigatorProvider, loginNavigationProvider, navigateFromStartScreenProvider,
                    bind(PlainInstanceFactory.create()), bind(SendUnsyncedCompletionsJobSchedulerImplFactory.create()),
                    warmUpUserDataUseCaseProvider, () -> activity,
                    displayOnboardingScreenCommandProvider,
                    isRegistrationDeepLinkProvider, isLoginDeepLinkProvider)));
            // Takes the funnel providers that joinOnboardingCommands assigned, plus the language
            // code and the onboarding events.
            viewModels.put(WelcomeViewModel.class, (Provider) bind(WelcomeViewModelFactory.createFactory(contextProvider,
                    loginNavigationProvider, funnelNavigatorProvider,
                    funnelSpinningGlobeNavigatorProvider,
                    displayHispanicOnboardingScreenCommandProvider,
                    displayFunnelLanguageSelectionScreenCommandProvider,
                    funnelFlagProvider, bind(IntegerFactory.create()), languageCodeProvider,
                    onboardingEventsProvider, bind(analyticsProvider), trackerProvider,
                    remoteConfigProvider)));
            // Both update view models exit through exitCommandProvider. The must-update one also
            // opens the store listing.
            viewModels.put(AppMustUpdateViewModel.class, (Provider) bind(AppMustUpdateViewModelImplFactory.create(
                    playStoreCommandProvider, exitCommandProvider, contextProvider)));
            viewModels.put(AppDeprecatedViewModel.class, (Provider) bind(AppDeprecatedViewModelFactory.create(exitCommandProvider)));
            // Shared by the login screen's view model and the e-mail form's view model.
            Provider<LoginTrackingCallbacks> loginTrackerProvider = bind(LoginTrackerFactory.create(trackerProvider,
                    languageCombinationUseCaseProvider, authServiceProvider, userAgentBuilderProvider, deviceIdentifierProvider, clockProvider));
            // The login view model gets both scoped social flows, the OAuth use case and the legal
            // page navigation.
            viewModels.put(LoginViewModel.class, (Provider) bind(LoginViewModelImplAlt_Factory.create(loginTrackerProvider,
                    googleSocialLoginFlowProvider, facebookLoginFlowProvider, backCommandProvider, registrationNavigatorProvider,
                    oAuthLoginUseCaseProvider, homePresenterProvider, legalPageNavigationProvider, remoteConfigProvider)));
            // Registration gets its own validate and register use cases, and a coordinator given
            // the Hispanic onboarding, e-mail confirmation and home commands.
            viewModels.put(RegistrationViewModel.class, (Provider) bind(RegistrationViewModelFactory.create(contextProvider,
                    backCommandProvider, loginNavigationProvider, validateUserUseCaseProvider,
                    bind(RegisterUserUseCaseImpl_Factory.create(languageCombinationSourceProvider, userServiceProvider)),
                    oAuthLoginUseCaseProvider, emailLoginUseCaseProvider, googleSocialLoginFlowProvider, facebookLoginFlowProvider,
                    bind(RegistrationTrackerImpl_Factory.create(languageCombinationUseCaseProvider, authServiceProvider, trackerProvider,
                            userAgentBuilderProvider, deviceIdentifierProvider, clockProvider)),
                    bind(RegistrationCoordinator_Factory.create(languageCombinationUseCaseProvider,
                            displayHispanicOnboardingScreenCommandProvider,
                            emailConfirmationNavigationProvider, homePresenterProvider, remoteConfigProvider)),
                    legalPageNavigationProvider, homePresenterProvider, remoteConfigProvider)));
            // Reads the user through the shared user service and continues to home.
            viewModels.put(EmailConfirmationViewModel.class, (Provider) bind(EmailConfirmationViewModel_Factory.create(
                    localeProvider, homePresenterProvider, userServiceProvider)));
            // The password reset view models go back through backCommandProvider.
            viewModels.put(PasswordResetViewModel.class, (Provider) bind(PasswordResetViewModelImpl_Factory.create(
                    userServiceProvider, bind(PasswordResetCompletedNavigatorFactory.create(navigatorProvider)), backCommandProvider)));
            viewModels.put(PasswordResetCompletedViewModel.class, (Provider) bind(
                    PasswordResetCompletedViewModelImpl_Factory.create(backCommandProvider)));
            // Assigned before the course overview list and the join methods, which pass it
            // directly.
            resourceProvider = bind(ContextServiceFactory.create(contextProvider));
            // the graph and the current lesson, as course overviews, the lesson list and home use them
            Provider<GetGraphUseCase> getGraphUseCaseProvider = bind(ReviewUseCaseFactory.create(languageCombinationSourceProvider, authServiceProvider, graphRepositoryProvider));
            // Shared by the lesson list and home's view model.
            Provider<SetCurrentLessonUseCase> setCurrentLessonUseCaseProvider = bind(SetCurrentLessonUseCaseImpl_Factory.create(courseRepositoryProvider, languageCombinationSourceProvider));
            // Not scoped. The course list, lesson list, profile, settings, home and lesson cells
            // each take this one provider.
            Provider<IsUserPremiumUseCase> isUserPremiumUseCaseProvider = bind(ScheduleFactory.create(
                    languageCombinationSourceProvider, userServiceProvider, graphRepositoryProvider));
            viewModels.put(CourseOverviewListViewModel.class, (Provider) bind(CourseOverviewListViewModelFactory.create(
                    getGraphUseCaseProvider,
                    bind(NetworkStateFactory.create(contextProvider)), resourceProvider,
                    displayCourseListCommandProvider, backCommandProvider, performanceTraceFactoryProvider, navigationEventsProvider)));
            // Shared by the course list and the Hispanic onboarding final page.
            Provider<GetActiveCourseUseCase> getActiveCourseUseCaseProvider = bind(com.cydelix.mobile.android.core.domain.usecases.UserSettingsFactory.create(
                    languageCombinationSourceProvider, authServiceProvider, courseRepositoryProvider));
            // Gets its lesson list, course overview list and purchase commands from the providers
            // above.
            viewModels.put(CourseListViewModel.class, (Provider) bind(CourseListViewModelFactory.create(
                    getActiveCourseUseCaseProvider,
                    bind(ProgressUseCaseFactory.create(languageCombinationSourceProvider, authServiceProvider, graphRepositoryProvider)),
                    isUserPremiumUseCaseProvider, languageCombinationUseCaseProvider, lessonListCommandProvider,
                    displayCourseOverviewListScreenCommandProvider, purchaseNavigatorProvider,
                    resourceProvider, bind(NetworkStateFactory.create(contextProvider)),
                    performanceTraceFactoryProvider, navigationEventsProvider)));
            // The download use cases all sit on the app-scoped lesson and course download
            // managers, so the state they report belongs to the app rather than to this screen.
            viewModels.put(LessonListViewModel.class, (Provider) bind(ViewModelFactory.create(bind(LessonListViewModelImpl_Factory.create(
                    contextProvider,
                    bind(CourseProgressUseCaseFactory.create(languageCombinationSourceProvider, authServiceProvider, graphRepositoryProvider)),
                    setCurrentLessonUseCaseProvider,
                    bind(UpdateActiveCourseUseCaseImpl_Factory.create(languageCombinationSourceProvider, authServiceProvider, courseRepositoryProvider)),
                    bind(CheckCourseDownloadStateUseCaseImplFactory.create(
                            bind(LessonSessionFactory.create(languageCombinationSourceProvider, authServiceProvider, lessonDownloadManagerProvider)),
                            bind(LessonContentUseCaseFactory.create(contextProvider, languageCombinationSourceProvider, authServiceProvider,
                                    learningDataSourceProvider, mediaRepositoryProvider, lessonRepositoryProvider)))),
                    bind(CheckIfCourseIsDownloadingUseCaseImplFactory.create(languageCombinationSourceProvider, authServiceProvider,
                            courseDownloadManagerProvider)),
                    backCommandProvider,
                    bind(AdapterViewFactory.create(bind(LessonListAdapterFactory.create(bind(MediaHelperFactory.create(imagesProvider)))))),
                    bind(StartCourseDownloadUseCaseImpl_Factory.create(languageCombinationSourceProvider, authServiceProvider, courseDownloadManagerProvider)),
                    bind(StopCourseDownloadUseCaseImpl_Factory.create(languageCombinationSourceProvider, authServiceProvider, courseDownloadManagerProvider)),
                    bind(LessonProgressFactory.create(languageCombinationSourceProvider, authServiceProvider, lessonDownloadManagerProvider)),
                    bind(CancelLessonDownloadUseCaseImplFactory.create(languageCombinationSourceProvider, authServiceProvider, lessonDownloadManagerProvider)),
                    bind(CourseLessonFactory.create(courseDownloadManagerProvider, lessonDownloadManagerProvider)),
                    bind(CourseListFactory.create(languageCombinationSourceProvider, authServiceProvider, courseDownloadManagerProvider)),
                    homePresenterProvider, navigationEventsProvider, purchaseNavigatorProvider, isUserPremiumUseCaseProvider,
                    displayAlertCommandProvider, performanceTraceFactoryProvider)))));
            // joinReview and joinProfile put their view models before viewModelSourceProvider is
            // built. joinProfile must also come before joinOnboarding, which passes
            // languageDisplayItemProvider and settingsNavigationProvider directly.
            joinReview(viewModels);
            joinProfile(viewModels, purchaseNavigatorProvider, legalPageNavigationProvider, isUserPremiumUseCaseProvider, facebookLoginFlowProvider, googleSocialLoginFlowProvider);
            // Gets the same map object, into which joinOnboarding, joinPurchase and
            // joinRateAndShare put their view models afterwards.
            viewModelSourceProvider = bind(ViewModelMapFactoryProvider.create(() -> viewModels));
            joinOnboarding(viewModels, purchaseNavigatorProvider, displayCourseListCommandProvider, getActiveCourseUseCaseProvider);

            // In each fragment builder, seedInstance does nothing, and build returns an injector
            // that works on whichever fragment it is given.
            fragmentInjectors.put(CourseOverviewListScreen.class, (Provider) () -> new CourseOverviewInjectorModule.Subcomponent.Builder() {
                @Override
                public void seedInstance(CourseOverviewListScreen instance) {
                }

                @Override
                public CourseOverviewInjectorModule.Subcomponent build() {
                    return instance -> {
                        // The overview list gets the shared view model source and the images
                        // helper.
                        BindingFragmentInjector.injectBindingProvider(instance, viewModelSourceProvider.get());
                        CourseOverviewInjector.injectView(instance, imagesProvider.get());
                    };
                }
            });
            fragmentInjectors.put(CourseListScreen.class, (Provider) () -> new CourseInjectorModule.Subcomponent.Builder() {
                @Override
                public void seedInstance(CourseListScreen instance) {
                }

                @Override
                public CourseInjectorModule.Subcomponent build() {
                    return instance -> {
                        BindingFragmentInjector.injectBindingProvider(instance, viewModelSourceProvider.get());
                        CourseMediaInjector.injectMediaController(instance, imagesProvider.get());
                    };
                }
            });
            fragmentInjectors.put(LessonListFragment.class, (Provider) () -> new LessonListInjectorModule.Subcomponent.Builder() {
                @Override
                public void seedInstance(LessonListFragment instance) {
                }

                @Override
                public LessonListInjectorModule.Subcomponent build() {
                    // The lesson list takes its view model from the shared source only.
                    return instance -> BaseFragmentInjector.injectViewModelProvider(instance, viewModelSourceProvider.get());
                }
            });
            // home: the pager of the current course's lessons, on the home fragment's own fragment manager
            Provider<HomeViewModelTransformerFactory> homeStatesProvider = DefaultStateFactory.getInstance();
            Provider<HomeViewConsumerFactory> homeStateTransformsProvider = HomeStateProviderFactory.create(homeStatesProvider);
            // the store: one billing client and its purchase listener, which hands the store's answers to the
            // manager made last; each screen gets a manager of its own
            Provider<PurchasesUpdatedListenerWrapper> purchasesListenerProvider = DoubleCheck.provider(PurchaseHelperFactory.create());
            Provider<PurchaseTracker> purchaseTrackerProvider = bind(PurchaseTrackerFactory.create(trackerProvider,
                    languageCombinationUseCaseProvider, userAgentBuilderProvider, deviceIdentifierProvider, authServiceProvider, clockProvider));
            // Not scoped, so each get asks PurchaseManagerFactory again. The billing client inside
            // is scoped per activity and built with the purchase listener.
            Provider<BillingManager> billingManagerProvider = bind(PurchaseManagerFactory.create(contextProvider,
                    DoubleCheck.provider(BillingClientFactory.create(contextProvider, purchasesListenerProvider)),
                    bind(GooglePlayVerificationServiceFactory.create(bind(GooglePlayVerificationRepositoryFactory.create(
                            HistoryApiFactory.create(retrofitProvider))))),
                    getUserUseCaseProvider, localeProvider, purchasesListenerProvider,
                    bind(CourseSyncFactory.create(() -> contextProvider.get().getPackageName(), languageCombinationSourceProvider,
                            userServiceProvider, () -> ServiceFactory.newInstance(SyncApiFactory.create(retrofitProvider)))),
                    bind(FileResetTaskFactory.create(courseRepositoryProvider, sdOsDirProvider)),
                    purchaseTrackerProvider,
                    homePresenterProvider));
            // A raw Provider, as PurchaseCheckerFactory.create returns it. Only home's view model
            // takes it.
            Provider purchaseCheckerProvider = PurchaseCheckerFactory.create(billingManagerProvider);
            // Both run after viewModelSourceProvider and put into the same map object. They run
            // before the home injector below copies it.
            joinPurchase(viewModels, billingManagerProvider, purchaseTrackerProvider);
            joinRateAndShare(viewModels);
            // Has a help launcher of its own on the application context, apart from the one
            // joinRateAndShare makes with the activity.
            Provider<RatingDialogPresenter> ratingDialogPresenterProvider = bind(RatingDialogPresenterFactory.create(
                    () -> activity, playStoreCommandProvider, ZendeskLauncherFactory.create(contextProvider,
                            languageCombinationUseCaseProvider, getUserUseCaseProvider, navigationEventsProvider)));
            // Home builds its view model per injection, because the pager adapter depends on the
            // fragment being injected.
            fragmentInjectors.put(HomeViewFragment.class, (Provider) () -> new HomeInjectorModule.Subcomponent.Builder() {
                @Override
                public void seedInstance(HomeViewFragment instance) {
                }

                @Override
                public HomeInjectorModule.Subcomponent build() {
                    return instance -> {
                        // Scoped to this injection, so each home fragment gets one pager adapter
                        // over its own fragment manager.
                        Provider<HomeAdapterContract> pagerAdapterProvider = DoubleCheck.provider(HomeAdapterContractFactory.create(
                                HomePagerAdapterFactory.create(HomeFragmentManagerFactory.create(() -> instance))));
                        // A copy taken at injection. It holds every view model put so far, plus
                        // HomeViewModel, which the shared map never gets.
                        Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>> homeViewModels = new LinkedHashMap<>(viewModels);
                        // Home's view model gathers the graph, lesson list, statistics, premium,
                        // rating and subscription-change bindings made above.
                        homeViewModels.put(HomeViewModel.class, HomeBaseViewModelFactory.create(bind(HomeViewModelImplFactory.create(
                                getGraphUseCaseProvider,
                                bind(LessonListUseCaseFactory.create(languageCombinationUseCaseProvider, authServiceProvider, graphRepositoryProvider)),
                                pagerAdapterProvider,
                                bind(StatisticsHelperFactory.create(courseRepositoryProvider, languageCombinationSourceProvider)),
                                languageCombinationUseCaseProvider,
                                setCurrentLessonUseCaseProvider,
                                navigationEventsProvider, performanceTraceFactoryProvider, purchaseCheckerProvider,
                                bind(HomeLessonLoaderFactory.create(
                                        bind(CombinationListUseCaseFactory.create(languageCombinationUseCaseProvider, authServiceProvider,
                                                courseRepositoryProvider, graphRepositoryProvider)),
                                        statisticsUseCaseProvider, isUserPremiumUseCaseProvider, userServiceProvider, homeStatesProvider,
                                        homeStateTransformsProvider)),
                                homeStateTransformsProvider, ratingDialogPresenterProvider, isUserPremiumUseCaseProvider, trackerProvider,
                                invalidateIfSubscriptionChangedProvider, statisticsUseCaseProvider))));
                        // The home fragment looks up its view models in its own copy rather than
                        // in viewModelSourceProvider.
                        BaseFragmentInjector.injectViewModelProvider(instance, ViewModelMapFactoryProvider.create(() -> homeViewModels).get());
                        HomeViewFragment_MembersInjector.injectSpeechRecognitionSelection(instance,
                                SpeechRecognitionSelectionNavigatorFactory.create().get());
                        // The context factory's value is cast to ResetPlayAllCommand at run time.
                        HomeViewFragment_MembersInjector.injectLessonTracker(instance, (ResetPlayAllCommand) ContextFactory.create(contextProvider).get());
                        HomeViewFragment_MembersInjector.injectLessonPlayer(instance, LessonStarterFactory.newStarter());
                    };
                }
            });
            // The same LessonProgressFactory binding as the lesson list's, on the app-scoped
            // lesson download manager.
            Provider<DownloadLessonUseCase> lessonDownloadProvider =
                    bind(LessonProgressFactory.create(languageCombinationSourceProvider, authServiceProvider, lessonDownloadManagerProvider));
            // It shares the continue-lesson store and the classified-error repository with the
            // lesson player component.
            Provider<LessonCellViewModel> lessonCellViewModelProvider = bind(HomeScreenViewModelFactory.create(bind(LessonCellViewModelFactory.create(
                    () -> activity, languageCombinationUseCaseProvider, authServiceProvider, classifiedErrorRepositoryProvider,
                    bind(LessonListLoaderFactory.create(languageCombinationSourceProvider, authServiceProvider, userAlphabetRepositoryProvider)),
                    purchaseNavigatorProvider, continueLessonStoreProvider, lessonSessionTrackerProvider,
                    bind(TrainerTrackerFactory.create(languageCombinationUseCaseProvider, authServiceProvider, trackerProvider,
                            userAgentBuilderProvider, deviceIdentifierProvider, clockProvider)),
                    bind(ExerciseFactory.create(downloadModePreferenceProvider,
                            bind(ExerciseFactory2.create(languageCombinationSourceProvider, authServiceProvider, lessonDownloadProvider,
                                    lessonRepositoryProvider, contentDownloadEventsProvider)),
                            bind(TrainerUseCaseFactory.create(languageCombinationSourceProvider, authServiceProvider,
                                    courseRepositoryProvider, graphRepositoryProvider)),
                            isUserPremiumUseCaseProvider,
                            bind(ConnectivityManagerProvider.create(
                                    bind(com.cydelix.mobile.android.core.domain.providers.ConnectivityManagerProvider.create(contextProvider)))))),
                    bind(UserLessonDownloader_Factory.create(languageCombinationSourceProvider, authServiceProvider, lessonDownloadProvider,
                            lessonRepositoryProvider, contentDownloadEventsProvider)),
                    bind(LessonSessionFactory2.create(languageCombinationSourceProvider, authServiceProvider, lessonRepositoryProvider))))));
            // Each home page fragment gets a lesson cell view model and the images helper from
            // their providers at injection.
            fragmentInjectors.put(HomePageFragment.class, (Provider) () -> new HomeDrawerInjectorModule.Subcomponent.Builder() {
                @Override
                public void seedInstance(HomePageFragment instance) {
                }

                @Override
                public HomeDrawerInjectorModule.Subcomponent build() {
                    return instance -> {
                        HomePageFragment_MembersInjector.injectViewModel(instance, lessonCellViewModelProvider.get());
                        HomePageFragment_MembersInjector.injectImageLoader(instance, imagesProvider.get());
                    };
                }
            });
            // the e-mail form of the login screen has a view model of its own; it opens the password
            // reset page from this activity
            Provider<LoginFormViewModel> loginFormViewModelProvider = bind(LoginModuleProvideFactory.create(
                    bind(LoginViewModelImpl_Factory.create(() -> activity, emailLoginUseCaseProvider, authServiceProvider,
                            loginTrackerProvider, warmUpUserDataUseCaseProvider, homePresenterProvider, getUserUseCaseProvider,
                            emailConfirmationNavigationProvider, localeProvider))));

            // The login screen gets both the shared view model source and the e-mail form's view
            // model.
            fragmentInjectors.put(LoginScreen.class, (Provider) () -> new LoginHelperInjectorModule.Subcomponent.Builder() {
                @Override
                public void seedInstance(LoginScreen instance) {
                }

                @Override
                public LoginHelperInjectorModule.Subcomponent build() {
                    return instance -> {
                        BaseFragmentInjector.injectViewModelProvider(instance, viewModelSourceProvider.get());
                        LoginScreenInjector.injectEmailLoginViewModel(instance, loginFormViewModelProvider.get());
                    };
                }
            });
            // From here to the update screens, each screen takes its view model from the shared
            // source only.
            fragmentInjectors.put(RegistrationScreen.class, (Provider) () -> new RegistrationInjectorModule.Subcomponent.Builder() {
                @Override
                public void seedInstance(RegistrationScreen instance) {
                }

                @Override
                public RegistrationInjectorModule.Subcomponent build() {
                    return instance -> BaseFragmentInjector.injectViewModelProvider(instance, viewModelSourceProvider.get());
                }
            });
            fragmentInjectors.put(EmailConfirmationScreen.class, (Provider) () -> new LoginInjectorModule.Subcomponent.Builder() {
                @Override
                public void seedInstance(EmailConfirmationScreen instance) {
                }

                @Override
                public LoginInjectorModule.Subcomponent build() {
                    return instance -> BaseFragmentInjector.injectViewModelProvider(instance, viewModelSourceProvider.get());
                }
            });
            fragmentInjectors.put(PasswordResetScreen.class, (Provider) () -> new LoginComponentInjectorModule.Subcomponent.Builder() {
                @Override
                public void seedInstance(PasswordResetScreen instance) {
                }

                @Override
                public LoginComponentInjectorModule.Subcomponent build() {
                    return instance -> BaseFragmentInjector.injectViewModelProvider(instance, viewModelSourceProvider.get());
                }
            });
            fragmentInjectors.put(PasswordResetCompletedScreen.class, (Provider) () -> new LoginDialogInjectorModule.Subcomponent.Builder() {
                @Override
                public void seedInstance(PasswordResetCompletedScreen instance) {
                }

                @Override
                public LoginDialogInjectorModule.Subcomponent build() {
                    return instance -> BaseFragmentInjector.injectViewModelProvider(instance, viewModelSourceProvider.get());
                }
            });

            fragmentInjectors.put(SplashScreen.class, (Provider) () -> new SplashScreenInjectorModule.Subcomponent.Builder() {
                @Override
                public void seedInstance(SplashScreen instance) {
                }

                @Override
                public SplashScreenInjectorModule.Subcomponent build() {
                    return instance -> BindingFragmentInjector.injectBindingProvider(instance, viewModelSourceProvider.get());
                }
            });
            fragmentInjectors.put(WelcomeScreen.class, (Provider) () -> new WelcomeInjectorModule.Subcomponent.Builder() {
                @Override
                public void seedInstance(WelcomeScreen instance) {
                }

                @Override
                public WelcomeInjectorModule.Subcomponent build() {
                    return instance -> BaseFragmentInjector.injectViewModelProvider(instance, viewModelSourceProvider.get());
                }
            });
            fragmentInjectors.put(AppMustUpdateScreen.class, (Provider) () -> new AppUpdateDialogInjectorModule.Subcomponent.Builder() {
                @Override
                public void seedInstance(AppMustUpdateScreen instance) {
                }

                @Override
                public AppUpdateDialogInjectorModule.Subcomponent build() {
                    return instance -> BaseFragmentInjector.injectViewModelProvider(instance, viewModelSourceProvider.get());
                }
            });
            fragmentInjectors.put(AppDeprecatedScreen.class, (Provider) () -> new AppUpdateInjectorModule.Subcomponent.Builder() {
                @Override
                public void seedInstance(AppDeprecatedScreen instance) {
                }

                @Override
                public AppUpdateInjectorModule.Subcomponent build() {
                    return instance -> BaseFragmentInjector.injectViewModelProvider(instance, viewModelSourceProvider.get());
                }
            });
            // Like the home pages, this screen gets its view model directly rather than from the
            // map. It is built on each injection with the store and back commands.
            fragmentInjectors.put(AppShouldUpdateScreen.class, (Provider) () -> new AppUpdateWarningInjectorModule.Subcomponent.Builder() {
                @Override
                public void seedInstance(AppShouldUpdateScreen instance) {
                }

                @Override
                public AppUpdateWarningInjectorModule.Subcomponent build() {
                    return instance -> AppShouldUpdateScreenMembersInjector.injectViewModel(instance,
                            bind(AppUpdateViewModelFactory.create(bind(AppMustUpdateViewModelVariantFactory.create(
                                    playStoreCommandProvider, backCommandProvider, contextProvider)))).get());
                }
            });
        }

        /**
         * The profile area: the profile tab's sections (settings, my languages, get access; rate,
         * invite friends, more languages and help come with their own areas), my languages with its
         * conflict screen, and the settings with the microphone settings, the legal pages and the
         * picture credits. On a phone the profile opens its screens on the main stack, not in a
         * detail pane.
         */
        @SuppressWarnings("unchecked")
        private void joinProfile(Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>> viewModels,
                Provider<PurchaseNavigator> purchaseNavigatorProvider,
                Provider<LegalPageNavigation> legalPageNavigationProvider,
                Provider<IsUserPremiumUseCase> isUserPremiumUseCaseProvider,
                Provider<SocialLoginFlow> facebookLoginFlowProvider,
                Provider<SocialLoginFlow> googleSocialLoginFlowProvider) {
            // Shared by the language display items, my languages and its conflict screen.
            Provider<com.cydelix.mobile.android.core.presentation.utils.FlagsDrawableProvider> flagsProvider =
                    bind(com.cydelix.mobile.android.core.presentation.utils.SourceRecorderFactory.create(resourceProvider, remoteConfigProvider));
            // A lambda, so each get creates a new LanguageDisplayItemProvider with the context and
            // the flags at that moment.
            languageDisplayItemProvider = () -> new com.cydelix.mobile.android.core.presentation.utils.LanguageDisplayItemProvider(contextProvider.get(), flagsProvider.get());
            // Assigned here and read directly by joinOnboarding, so this method must run first.
            // Its supplier always answers false.
            settingsNavigationProvider =
                    bind(com.cydelix.mobile.android.core.presentation.settings.navigation.DefaultSettingsNavigationFactory.create(() -> false, navigatorProvider));
            // The more apps, invite, help and rate providers are read through lambdas, because
            // joinRateAndShare assigns them after this method runs.
            viewModels.put(com.cydelix.mobile.android.core.presentation.profile.viewmodels.ProfileViewModel.class, (Provider)
                    com.cydelix.mobile.android.core.presentation.profile.viewmodels.ProfileViewModelFactory.createFactory(userServiceProvider,
                            isUserPremiumUseCaseProvider, () -> appVersionProvider.get().getVersionName(), settingsNavigationProvider,
                            bind(com.cydelix.mobile.android.core.presentation.mylanguages.navigation.LanguageNavigatorFactory.create(() -> false, navigatorProvider)),
                            () -> moreAppsNavigatorProvider.get(), () -> inviteFriendsCommandProvider.get(),
                            () -> zendeskLauncherProvider.get(), () -> rateAppActionProvider.get(),
                            purchaseNavigatorProvider, backCommandProvider));
            // My languages and its conflict screen both store the language combination through the
            // app's storing use case and confirm through the alert command.
            viewModels.put(com.cydelix.mobile.android.core.presentation.mylanguages.viewmodels.MyLanguagesViewModel.class, (Provider) bind(
                    com.cydelix.mobile.android.core.presentation.mylanguages.viewmodels.MyLanguagesViewModelFactory.create(backCommandProvider,
                            resourceProvider, flagsProvider, localeProvider, com.cydelix.mobile.android.core.presentation.utils.LocaleUtils::new,
                            languageDisplayItemProvider, languageCombinationUseCaseProvider, storeLanguageCombinationUseCaseProvider,
                            displayAlertCommandProvider, contextProvider,
                            bind(com.cydelix.mobile.android.core.presentation.mylanguages.navigation.RouterFactory.create(navigatorProvider)),
                            navigationEventsProvider)));
            // The conflict screen shares the flags and display items with my languages.
            viewModels.put(com.cydelix.mobile.android.core.presentation.mylanguages.viewmodels.MyLanguagesConflictViewModel.class, (Provider) bind(
                    com.cydelix.mobile.android.core.presentation.mylanguages.viewmodels.ConflictViewModelFactory.create(backCommandProvider,
                            flagsProvider, com.cydelix.mobile.android.core.presentation.utils.LocaleUtils::new, languageCombinationUseCaseProvider,
                            languageDisplayItemProvider, contextProvider, storeLanguageCombinationUseCaseProvider, displayAlertCommandProvider)));
            // logout clears the session, both social sign-ins, the user and the courses, and the push registration
            Provider<com.cydelix.mobile.android.core.presentation.login.LogoutUseCase> logoutUseCaseProvider = () ->
                    com.cydelix.mobile.android.core.presentation.login.OauthLoginFactory.newInstance(authServiceProvider,
                            facebookLoginFlowProvider, googleSocialLoginFlowProvider,
                            bind(com.cydelix.mobile.android.core.domain.usecases.DefaultResetTaskFactory.create(userServiceProvider,
                                    courseRepositoryProvider, sdOsDirProvider)),
                            pushProviderProvider, StatelessFactory.create(), trackerProvider);
            // The logout provider above is a lambda, so each get creates a new logout use case
            // over the scoped social flows. Settings also shares the download mode, the staging
            // flag and the locale preferences, and the last lambda supplies the locale's
            // three-letter language code.
            viewModels.put(com.cydelix.mobile.android.core.presentation.settings.view.viewmodel.SettingsViewModel.class, (Provider) bind(
                    com.cydelix.mobile.android.core.presentation.settings.view.viewmodel.SettingsViewModelFactory.create(contextProvider,
                            bind(com.cydelix.mobile.android.core.presentation.di.MicGainFactory.create(rxPreferencesProvider)),
                            bind(com.cydelix.mobile.android.core.data.di.ConnectivityFlagFactory.create(rxPreferencesProvider)),
                            bind(OnboardingFlagFactory.create(rxPreferencesProvider)),
                            bind(ToggleFlagFactory.create(rxPreferencesProvider)),
                            stagingFlagProvider, downloadModePreferenceProvider, localeProvider, logoutUseCaseProvider, getUserUseCaseProvider,
                            bind(PreferenceResetFactory.create(reviewRepositoryProvider)), remoteConfigProvider,
                            displayOnboardingScreenCommandProvider, welcomeNavigatorProvider, backCommandProvider,
                            languageCombinationUseCaseProvider, storeLanguageCombinationUseCaseProvider,
                            bind(com.cydelix.mobile.android.core.presentation.settings.navigation.DefaultMicSettingsNavigationFactory.create(navigatorProvider)),
                            deviceInfoProvider, mediaRepositoryProvider, userServiceProvider, isUserPremiumUseCaseProvider,
                            legalPageNavigationProvider, purchaseNavigatorProvider,
                            bind(com.cydelix.mobile.android.core.presentation.settings.navigation.DefaultImageLicensesNavigationFactory.create(navigatorProvider)),
                            navigationEventsProvider, bind(analyticsProvider), () -> ContextFactory.newCommand(contextProvider),
                            bind(com.cydelix.mobile.android.core.presentation.utils.ContextFactory.create(contextProvider)),
                            com.cydelix.mobile.android.core.presentation.configuration.FirebaseInstanceTokenImpl::new,
                            () -> localeProvider.get().getLocale().getISO3Language())));
            // Gets the mic gain preference through the same factory as settings.
            viewModels.put(com.cydelix.mobile.android.core.presentation.settings.view.viewmodel.MicSettingsViewModel.class,
                    com.cydelix.mobile.android.core.presentation.settings.di.MicSettingsViewModelFactory.create(bind(
                            com.cydelix.mobile.android.core.presentation.settings.view.viewmodel.MicSettingsViewModelFactory.create(backCommandProvider,
                                    com.cydelix.mobile.android.core.presentation.settings.di.MicRecorderFactory.create(contextProvider),
                                    bind(com.cydelix.mobile.android.core.presentation.di.MicGainFactory.create(rxPreferencesProvider))))));
            // Uses the app-scoped legal page loader that the splash view model also gets.
            viewModels.put(com.cydelix.mobile.android.core.presentation.settings.view.viewmodel.LegalPageViewModel.class, (Provider)
                    com.cydelix.mobile.android.core.presentation.settings.view.viewmodel.LegalPageViewModelFactory.create(localeProvider,
                            legalPageLoaderProvider, backCommandProvider));
            // the license links open in the browser, started from this activity
            viewModels.put(com.cydelix.mobile.android.core.presentation.settings.view.viewmodel.ImageLicensesViewModel.class, (Provider)
                    com.cydelix.mobile.android.core.presentation.settings.view.viewmodel.ImageLicensesViewModelFactory.create(mediaRepositoryProvider,
                            backCommandProvider,
                            bind(com.cydelix.mobile.android.core.presentation.settings.navigation.ExternalLinkOpenerFactory.create(() -> activity)),
                            com.cydelix.mobile.android.core.presentation.settings.di.ImageLicensesViewFactory.create(contextProvider, imagesProvider)));

            // Profile and my languages screens take their view model source through
            // BindingFragmentInjector.
            fragmentInjectors.put(com.cydelix.mobile.android.core.presentation.profile.screen.ProfileScreen.class, (Provider) () -> new ProfileInjectorModule.Subcomponent.Builder() {
                @Override
                public void seedInstance(com.cydelix.mobile.android.core.presentation.profile.screen.ProfileScreen instance) {
                }

                @Override
                public ProfileInjectorModule.Subcomponent build() {
                    return instance -> BindingFragmentInjector.injectBindingProvider(instance, viewModelSourceProvider.get());
                }
            });
            fragmentInjectors.put(com.cydelix.mobile.android.core.presentation.mylanguages.screens.MyLanguagesScreen.class, (Provider) () -> new MyLanguageItemInjectorModule.Subcomponent.Builder() {
                @Override
                public void seedInstance(com.cydelix.mobile.android.core.presentation.mylanguages.screens.MyLanguagesScreen instance) {
                }

                @Override
                public MyLanguageItemInjectorModule.Subcomponent build() {
                    return instance -> BindingFragmentInjector.injectBindingProvider(instance, viewModelSourceProvider.get());
                }
            });
            fragmentInjectors.put(com.cydelix.mobile.android.core.presentation.mylanguages.screens.MyLanguagesConflictScreen.class, (Provider) () -> new MyLanguagesInjectorModule.Subcomponent.Builder() {
                @Override
                public void seedInstance(com.cydelix.mobile.android.core.presentation.mylanguages.screens.MyLanguagesConflictScreen instance) {
                }

                @Override
                public MyLanguagesInjectorModule.Subcomponent build() {
                    return instance -> BindingFragmentInjector.injectBindingProvider(instance, viewModelSourceProvider.get());
                }
            });
            // The settings screens take theirs through BaseFragmentInjector.
            fragmentInjectors.put(com.cydelix.mobile.android.core.presentation.settings.screens.SettingsScreen.class, (Provider) () -> new SettingsAdvancedInjectorModule.Subcomponent.Builder() {
                @Override
                public void seedInstance(com.cydelix.mobile.android.core.presentation.settings.screens.SettingsScreen instance) {
                }

                @Override
                public SettingsAdvancedInjectorModule.Subcomponent build() {
                    return instance -> BaseFragmentInjector.injectViewModelProvider(instance, viewModelSourceProvider.get());
                }
            });
            fragmentInjectors.put(com.cydelix.mobile.android.core.presentation.settings.screens.MicSettingsScreen.class, (Provider) () -> new SettingsNotificationsInjectorModule.Subcomponent.Builder() {
                @Override
                public void seedInstance(com.cydelix.mobile.android.core.presentation.settings.screens.MicSettingsScreen instance) {
                }

                @Override
                public SettingsNotificationsInjectorModule.Subcomponent build() {
                    return instance -> BaseFragmentInjector.injectViewModelProvider(instance, viewModelSourceProvider.get());
                }
            });
            fragmentInjectors.put(com.cydelix.mobile.android.core.presentation.settings.screens.LegalPageScreen.class, (Provider) () -> new SettingsPreferencesInjectorModule.Subcomponent.Builder() {
                @Override
                public void seedInstance(com.cydelix.mobile.android.core.presentation.settings.screens.LegalPageScreen instance) {
                }

                @Override
                public SettingsPreferencesInjectorModule.Subcomponent build() {
                    return instance -> BaseFragmentInjector.injectViewModelProvider(instance, viewModelSourceProvider.get());
                }
            });
            fragmentInjectors.put(com.cydelix.mobile.android.core.presentation.settings.screens.ImageLicensesScreen.class, (Provider) () -> new SettingsInjectorModule.Subcomponent.Builder() {
                @Override
                public void seedInstance(com.cydelix.mobile.android.core.presentation.settings.screens.ImageLicensesScreen instance) {
                }

                @Override
                public SettingsInjectorModule.Subcomponent build() {
                    return instance -> BaseFragmentInjector.injectViewModelProvider(instance, viewModelSourceProvider.get());
                }
            });
        }

        /**
         * The purchase screen: its view model on the activity's billing manager (the one home's
         * purchase checker uses), and its fragment's injection.
         */
        @SuppressWarnings("unchecked")
        private void joinPurchase(Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>> viewModels,
                Provider<BillingManager> billingManagerProvider,
                Provider<PurchaseTracker> purchaseTrackerProvider) {
            // The view model is given the same billing manager provider as home's purchase
            // checker, and it is given the activity directly.
            viewModels.put(PurchaseViewModel.class, (Provider) bind(PurchaseViewModelImplFactory.create(() -> activity,
                    backCommandProvider, languageCombinationUseCaseProvider, localeProvider, billingManagerProvider,
                    purchaseTrackerProvider,
                    navigationEventsProvider, trackerProvider, remoteConfigProvider)));
            // The purchase screen takes its view model from the shared source.
            fragmentInjectors.put(PurchaseFragment.class, (Provider) () -> new PurchaseInjectorModule.Subcomponent.Builder() {
                @Override
                public void seedInstance(PurchaseFragment instance) {
                }

                @Override
                public PurchaseInjectorModule.Subcomponent build() {
                    return instance -> BaseFragmentInjector.injectViewModelProvider(instance, viewModelSourceProvider.get());
                }
            });
        }

        /**
         * The rate app screen (also the rating prompt's route), invite friends with its share commands,
         * the more apps list and the help launcher; the screens show in the container, not in a detail pane.
         */
        @SuppressWarnings("unchecked")
        private void joinRateAndShare(Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>> viewModels) {
            // Assigned here. The profile view model and the start navigation reach these four
            // through lambdas made earlier. Each supplier always answers false.
            rateAppActionProvider = bind(RateAppDialogAction_Factory.create(() -> false, navigatorProvider));
            inviteFriendsCommandProvider = bind(ShowInviteFriendsCommandFactory.create(() -> false, navigatorProvider));
            moreAppsNavigatorProvider = bind(OpenMoreAppsActionFactory.create(() -> false, navigatorProvider));
            // This launcher is given the activity. The rating dialog's launcher is given the
            // application context.
            zendeskLauncherProvider = bind(ZendeskLauncherFactory.create(() -> activity,
                    languageCombinationUseCaseProvider, getUserUseCaseProvider, navigationEventsProvider));
            // The package name is read from the context each time the lambda runs.
            viewModels.put(RateAppViewModel.class, (Provider) bind(RateAppViewModelImpl_Factory.create(contextProvider,
                    backCommandProvider, playStoreCommandProvider, () -> contextProvider.get().getPackageName(),
                    bind(RateAppTrackingInteractor_Factory.create(languageCombinationUseCaseProvider, authServiceProvider,
                            trackerProvider, userAgentBuilderProvider, deviceIdentifierProvider, clockProvider)),
                    navigationEventsProvider)));
            // The three share commands are each given this activity.
            viewModels.put(InviteFriendsViewModel.class, (Provider) bind(InviteFriendsViewModelImpl_Factory.create(contextProvider,
                    backCommandProvider, bind(ShareViaEmailCommandFactory.create(() -> activity)),
                    bind(ShareViaSmsCommandFactory.create(() -> activity)), bind(ShareViaGooglePlusCommandFactory.create(() -> activity)),
                    languageCombinationUseCaseProvider, navigationEventsProvider)));
            // The more apps list gets its adapter through its own factories.
            viewModels.put(MoreAppsViewModel.class, MoreAppsViewModelFactory.create(MoreAppsViewModelImpl_Factory.create(contextProvider,
                    OlasAdapterFactory.create(OlasRecyclerViewAdapterFactory.create(contextProvider)),
                    languageCombinationUseCaseProvider, backCommandProvider, playStoreCommandProvider, navigationEventsProvider)));
            // Rate app and invite friends take their source through BindingFragmentInjector, more
            // apps through BaseFragmentInjector.
            fragmentInjectors.put(RateAppScreen.class, (Provider) () -> new RateAppInjectorModule.Subcomponent.Builder() {
                @Override
                public void seedInstance(RateAppScreen instance) {
                }

                @Override
                public RateAppInjectorModule.Subcomponent build() {
                    return instance -> BindingFragmentInjector.injectBindingProvider(instance, viewModelSourceProvider.get());
                }
            });
            fragmentInjectors.put(InviteFriendsScreen.class, (Provider) () -> new InviteFriendsInjectorModule.Subcomponent.Builder() {
                @Override
                public void seedInstance(InviteFriendsScreen instance) {
                }

                @Override
                public InviteFriendsInjectorModule.Subcomponent build() {
                    return instance -> BindingFragmentInjector.injectBindingProvider(instance, viewModelSourceProvider.get());
                }
            });
            fragmentInjectors.put(MoreAppsFragment.class, (Provider) () -> new MoreAppsInjectorModule.Subcomponent.Builder() {
                @Override
                public void seedInstance(MoreAppsFragment instance) {
                }

                @Override
                public MoreAppsInjectorModule.Subcomponent build() {
                    return instance -> BaseFragmentInjector.injectViewModelProvider(instance, viewModelSourceProvider.get());
                }
            });
        }

        /**
         * The review screens: the review items list (with play all) and the content type selection
         * that starts a review session in the lesson player.
         */
        @SuppressWarnings("unchecked")
        private void joinReview(Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>> viewModels) {
            // Scoped per activity subcomponent, apart from the lesson player component's sound
            // player.
            Provider<SoundPlayer> reviewSoundPlayerProvider = DoubleCheck.provider(bind(SoundPlayerFactory.create(mediaRepositoryProvider)));
            // Shared by the review downloader and the review list view model.
            Provider<IsReviewSessionAvailableLocallyUseCase> isReviewSessionAvailableProvider =
                    bind(ReviewSessionFactory.create(languageCombinationSourceProvider, authServiceProvider, reviewRepositoryProvider));
            // Shared by the review list and the content type selection.
            Provider<VocabularyReviewEvents> vocabularyReviewEventsProvider = bind(VocabularyReviewTrackerFactory.create(
                    languageCombinationUseCaseProvider, authServiceProvider, trackerProvider, userAgentBuilderProvider,
                    deviceIdentifierProvider, clockProvider));
            // Each get creates a new reset command from the context provider.
            Provider<ResetPlayAllCommand> resetPlayAllCommandProvider = () -> ContextFactory.newCommand(contextProvider);
            // The review list observes, starts and cancels downloads through the app-scoped review
            // download manager.
            viewModels.put(ReviewItemsListViewModel.class, com.cydelix.mobile.android.core.presentation.reviewitemlist.di.ReviewItemsListViewModelFactory.create(
                    com.cydelix.mobile.android.core.presentation.reviewitemlist.viewmodels.ReviewItemsListViewModelFactory.create(
                            contextProvider, backCommandProvider, statisticsUseCaseProvider,
                            bind(TrainerItemsUseCaseFactory.create(languageCombinationSourceProvider, authServiceProvider, trainerItemsRepositoryProvider)),
                            bind(ObserveReviewDownloadUseCaseImpl_Factory.create(languageCombinationSourceProvider, authServiceProvider,
                                    reviewDownloadManagerProvider)),
                            bind(ObserveReviewDownloadProgressUseCaseImpl_Factory.create(languageCombinationSourceProvider, authServiceProvider,
                                    reviewDownloadManagerProvider)),
                            bind(UserReviewDownloader_Factory.create(languageCombinationSourceProvider, authServiceProvider,
                                    reviewDownloadManagerProvider, isReviewSessionAvailableProvider, contentDownloadEventsProvider)),
                            bind(CancelReviewDownloadUseCaseImplFactory.create(languageCombinationSourceProvider, authServiceProvider,
                                    reviewDownloadManagerProvider)),
                            isReviewSessionAvailableProvider,
                            bind(PreferenceResetFactory.create(reviewRepositoryProvider)),
                            com.cydelix.mobile.android.core.presentation.reviewitemlist.di.ReviewItemsRecyclerViewAdapterFactory.create(
                                    com.cydelix.mobile.android.core.presentation.reviewitemlist.adapters.ReviewItemsRecyclerViewAdapterFactory.create(
                                            contextProvider, imagesProvider)),
                            bind(StatisticsListenerImplFactory.create(navigatorProvider)),
                            navigationEventsProvider,
                            bind(VocabularyListTrackerFactory.create(languageCombinationUseCaseProvider, authServiceProvider, trackerProvider,
                                    userAgentBuilderProvider, deviceIdentifierProvider, clockProvider)),
                            vocabularyReviewEventsProvider, bind(analyticsProvider), reviewSoundPlayerProvider)));
            // The content selection counts downloads with the app's download counter and loads the
            // alphabet through the user alphabet repository.
            viewModels.put(ReviewContentTypeSelectionViewModel.class, (Provider) ReviewContentTypeSelectionViewModelImpl_Factory.create(
                    contextProvider, backCommandProvider,
                    bind(SessionControllerFactory.create(reviewRepositoryProvider, languageCombinationSourceProvider, authServiceProvider)),
                    bind(LessonMapperImplFactory.create(bind(TextFormatterImplFactory.create()))), downloadCounterProvider,
                    bind(LessonListLoaderFactory.create(languageCombinationSourceProvider, authServiceProvider, userAlphabetRepositoryProvider)),
                    vocabularyReviewEventsProvider, resetPlayAllCommandProvider));
            // The review list fragment also gets the images helper.
            fragmentInjectors.put(ReviewItemsListFragment.class, (Provider) () -> new ReviewItemListInjectorModule.Subcomponent.Builder() {
                @Override
                public void seedInstance(ReviewItemsListFragment instance) {
                }

                @Override
                public ReviewItemListInjectorModule.Subcomponent build() {
                    return instance -> {
                        BaseFragmentInjector.injectViewModelProvider(instance, viewModelSourceProvider.get());
                        ReviewItemsListFragmentInjector.inject(instance, imagesProvider.get());
                    };
                }
            });
            // Besides the view model source, the fragment gets the back command and a lesson
            // starter directly.
            fragmentInjectors.put(ReviewContentTypeSelectionFragment.class, (Provider) () -> new ContentSelectionInjectorModule.Subcomponent.Builder() {
                @Override
                public void seedInstance(ReviewContentTypeSelectionFragment instance) {
                }

                @Override
                public ContentSelectionInjectorModule.Subcomponent build() {
                    return instance -> {
                        BaseFragmentInjector.injectViewModelProvider(instance, viewModelSourceProvider.get());
                        ReviewContentTypeSelectionFragment_MembersInjector.setNavigator(instance, backCommandProvider.get());
                        ReviewContentTypeSelectionFragment_MembersInjector.setLessonPlayerNavigator(instance, LessonStarterFactory.newStarter());
                    };
                }
            });
        }

        /**
         * The onboarding area's commands: the funnel (questionnaire, spinning globe, language
         * selection), the product tour with its automatic-download explanation, the Hispanic
         * onboarding, and the funnel's one-time flag (set once the questionnaire was shown).
         */
        private void joinOnboardingCommands() {
            // Each command wraps navigatorProvider, which the constructor assigns before calling
            // this method.
            funnelNavigatorProvider = bind(com.cydelix.mobile.android.core.presentation.funnel.commands.FunnelQuestionnaireActionFactory.create(navigatorProvider));
            funnelSpinningGlobeNavigatorProvider = bind(com.cydelix.mobile.android.core.presentation.funnel.commands.FunnelSpinningGlobeActionFactory.create(navigatorProvider));
            displayFunnelLanguageSelectionScreenCommandProvider = bind(com.cydelix.mobile.android.core.presentation.funnel.commands.FunnelNavigatorFactory.create(navigatorProvider));
            displayHispanicOnboardingScreenCommandProvider = bind(com.cydelix.mobile.android.core.presentation.hispaniconboarding.navigation.HispanicOnboardingControllerFactory.create(navigatorProvider));
            displayOnboardingScreenCommandProvider = bind(com.cydelix.mobile.android.core.presentation.onboarding.navigation.OnboardingInteractorFactory.createFactory(navigatorProvider));
            displayAutomaticDownloadExplanationScreenCommandProvider = bind(com.cydelix.mobile.android.core.presentation.onboarding.navigation.OnboardingPresenterFactory.createFactory(navigatorProvider));
            // The one-time flag is kept in a Boolean preference over the shared
            // RxSharedPreferences.
            funnelFlagProvider = bind(com.cydelix.mobile.android.core.presentation.funnel.viewmodels.flags.PersistedFlagFactory.create(
                    bind(BooleanFlagFactory.create(rxPreferencesProvider))));
        }

        /**
         * The onboarding area's view models and screens; the demo lesson is started from the
         * funnel's questionnaire and globe through the lesson starter.
         */
        @SuppressWarnings("unchecked")
        private void joinOnboarding(Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>> viewModels,
                                    Provider<PurchaseNavigator> purchaseNavigatorProvider,
                                    Provider<DisplayCourseListCommand> displayCourseListCommandProvider,
                                    Provider<GetActiveCourseUseCase> getActiveCourseUseCaseProvider) {
            // Shared by the demo lesson command, the questionnaire view model and both funnel
            // screens.
            Provider<com.cydelix.mobile.android.core.domain.tracking.OnboardingTrackingSource> funnelTrackerProvider =
                    bind(com.cydelix.mobile.android.core.domain.tracking.OnboardingTrackerFactory.create(trackerProvider, authServiceProvider,
                            languageCombinationUseCaseProvider, userAgentBuilderProvider, deviceIdentifierProvider, clockProvider));
            // The lesson starter goes both into the demo lesson command and into the globe screen.
            Provider<com.cydelix.mobile.android.core.lessonplayer.demo.LessonStarter> lessonStarterProvider =
                    bind(com.cydelix.mobile.android.core.lessonplayer.demo.LessonStarterFactory.getInstance());
            // Starts the demo lesson from the language combination and the lesson repository,
            // tracking it through the funnel tracker.
            Provider<com.cydelix.mobile.android.core.lessonplayer.demo.StartDemoLessonPlayerCommand> startDemoLessonProvider =
                    bind(com.cydelix.mobile.android.core.lessonplayer.demo.SessionFactory.newFactory(languageCombinationUseCaseProvider,
                            lessonRepositoryProvider, funnelTrackerProvider, lessonStarterProvider));

            // The funnel language selection continues through funnelNavigatorProvider.
            viewModels.put(com.cydelix.mobile.android.core.presentation.funnel.viewmodels.FunnelLanguageSelectionViewModel.class, (Provider) bind(
                    com.cydelix.mobile.android.core.presentation.funnel.viewmodels.FunnelLanguageSelectionViewModelFactory.create(backCommandProvider,
                            localeProvider, com.cydelix.mobile.android.core.presentation.utils.LocaleUtils::new, languageDisplayItemProvider,
                            languageCombinationUseCaseProvider, storeLanguageCombinationUseCaseProvider, onboardingEventsProvider, funnelNavigatorProvider)));
            // The questionnaire continues to the globe, to the demo lesson or to registration.
            viewModels.put(com.cydelix.mobile.android.core.presentation.funnel.viewmodels.FunnelQuestionnaireViewModel.class, (Provider) bind(
                    com.cydelix.mobile.android.core.presentation.funnel.viewmodels.FunnelQuestionnaireViewModelFactory.create(contextProvider,
                            funnelTrackerProvider, funnelFlagProvider, funnelSpinningGlobeNavigatorProvider, languageCombinationUseCaseProvider,
                            remoteConfigProvider, startDemoLessonProvider, registrationNavigatorProvider)));
            // The login navigation is cast to LoginNavigator each time the lambda runs.
            viewModels.put(com.cydelix.mobile.android.core.presentation.onboarding.viewmodels.OnboardingViewModel.class, (Provider) bind(
                    com.cydelix.mobile.android.core.presentation.onboarding.viewmodels.OnboardingViewModelFactory.createFactory(contextProvider,
                            () -> (com.cydelix.mobile.android.core.presentation.login.navigation.LoginNavigator) loginNavigationProvider.get(),
                            funnelNavigatorProvider)));
            // Reads settingsNavigationProvider, which joinProfile assigned.
            viewModels.put(com.cydelix.mobile.android.core.presentation.onboarding.viewmodels.AutomaticDownloadExplanationViewModel.class, (Provider) bind(
                    com.cydelix.mobile.android.core.presentation.onboarding.viewmodels.AutomaticDownloadExplanationViewModelFactory.createFactory(backCommandProvider,
                            settingsNavigationProvider, navigationEventsProvider, bind(analyticsProvider))));
            // Continues to registration, home or the purchase screen.
            viewModels.put(com.cydelix.mobile.android.core.presentation.hispaniconboarding.viewmodels.HispanicOnboardingViewModel.class, (Provider) bind(
                    com.cydelix.mobile.android.core.presentation.hispaniconboarding.viewmodels.HispanicOnboardingViewModelFactory.create(resourceProvider,
                            registrationNavigatorProvider, homePresenterProvider, purchaseNavigatorProvider)));
            // Opens the active course's list through the course list command.
            viewModels.put(com.cydelix.mobile.android.core.presentation.hispaniconboarding.viewmodels.HispanicOnboardingFinalPageViewModel.class, (Provider) bind(
                    com.cydelix.mobile.android.core.presentation.hispaniconboarding.viewmodels.HispanicOnboardingFinalPageViewModelFactory.create(
                            displayCourseListCommandProvider, getActiveCourseUseCaseProvider)));

            // The onboarding screens take their view model source through BindingFragmentInjector,
            // except the globe screen.
            fragmentInjectors.put(com.cydelix.mobile.android.core.presentation.funnel.screens.FunnelLanguageSelectionScreen.class, (Provider) () -> new FunnelInjectorModule.Subcomponent.Builder() {
                @Override
                public void seedInstance(com.cydelix.mobile.android.core.presentation.funnel.screens.FunnelLanguageSelectionScreen instance) {
                }

                @Override
                public FunnelInjectorModule.Subcomponent build() {
                    return instance -> BindingFragmentInjector.injectBindingProvider(instance, viewModelSourceProvider.get());
                }
            });
            fragmentInjectors.put(com.cydelix.mobile.android.core.presentation.funnel.screens.FunnelQuestionnaireScreen.class, (Provider) () -> new FunnelSecondInjectorModule.Subcomponent.Builder() {
                @Override
                public void seedInstance(com.cydelix.mobile.android.core.presentation.funnel.screens.FunnelQuestionnaireScreen instance) {
                }

                @Override
                public FunnelSecondInjectorModule.Subcomponent build() {
                    // The questionnaire screen also gets the language combination use case and the
                    // funnel tracker directly.
                    return instance -> {
                        BindingFragmentInjector.injectBindingProvider(instance, viewModelSourceProvider.get());
                        // Read from the app's unscoped use case provider at each injection.
                        com.cydelix.mobile.android.core.presentation.funnel.screens.FunnelScreenFieldSetters.setLanguageRepository(instance,
                                languageCombinationUseCaseProvider.get());
                        com.cydelix.mobile.android.core.presentation.funnel.screens.FunnelScreenFieldSetters.setFunnelTracker(instance, funnelTrackerProvider.get());
                    };
                }
            });
            fragmentInjectors.put(com.cydelix.mobile.android.core.presentation.funnel.screens.FunnelSpinningGlobeScreen.class, (Provider) () -> new FunnelGlobeInjectorModule.Subcomponent.Builder() {
                @Override
                public void seedInstance(com.cydelix.mobile.android.core.presentation.funnel.screens.FunnelSpinningGlobeScreen instance) {
                }

                @Override
                public FunnelGlobeInjectorModule.Subcomponent build() {
                    // The globe screen is given its collaborators one by one on each injection.
                    return instance -> {
                        BaseFragmentInjector.injectViewModelProvider(instance, viewModelSourceProvider.get());
                        com.cydelix.mobile.android.core.presentation.funnel.screens.FunnelSpinningGlobeScreenFieldSetters.setLanguageRepository(instance,
                                languageCombinationUseCaseProvider.get());
                        com.cydelix.mobile.android.core.presentation.funnel.screens.FunnelSpinningGlobeScreenFieldSetters.setUserRepository(instance,
                                lessonRepositoryProvider.get());
                        // The same lesson starter provider as the demo lesson command's.
                        com.cydelix.mobile.android.core.presentation.funnel.screens.FunnelSpinningGlobeScreenFieldSetters.setLessonPlayerRouter(instance,
                                lessonStarterProvider.get());
                        com.cydelix.mobile.android.core.presentation.funnel.screens.FunnelSpinningGlobeScreenFieldSetters.setLessonStarter(instance,
                                startDemoLessonProvider.get());
                        com.cydelix.mobile.android.core.presentation.funnel.screens.FunnelSpinningGlobeScreenFieldSetters.setRegistrationNavigator(instance,
                                registrationNavigatorProvider.get());
                        com.cydelix.mobile.android.core.presentation.funnel.screens.FunnelSpinningGlobeScreenFieldSetters.setFunnelTracker(instance, funnelTrackerProvider.get());
                    };
                }
            });
            // The product tour and its automatic-download explanation take their source only.
            fragmentInjectors.put(com.cydelix.mobile.android.core.presentation.onboarding.screens.OnboardingScreen.class, (Provider) () -> new OnboardingInjectorModule.Subcomponent.Builder() {
                @Override
                public void seedInstance(com.cydelix.mobile.android.core.presentation.onboarding.screens.OnboardingScreen instance) {
                }

                @Override
                public OnboardingInjectorModule.Subcomponent build() {
                    return instance -> BindingFragmentInjector.injectBindingProvider(instance, viewModelSourceProvider.get());
                }
            });
            fragmentInjectors.put(com.cydelix.mobile.android.core.presentation.onboarding.screens.AutomaticDownloadExplanationScreen.class, (Provider) () -> new OnboardingStepInjectorModule.Subcomponent.Builder() {
                @Override
                public void seedInstance(com.cydelix.mobile.android.core.presentation.onboarding.screens.AutomaticDownloadExplanationScreen instance) {
                }

                @Override
                public OnboardingStepInjectorModule.Subcomponent build() {
                    return instance -> BindingFragmentInjector.injectBindingProvider(instance, viewModelSourceProvider.get());
                }
            });
            fragmentInjectors.put(com.cydelix.mobile.android.core.presentation.hispaniconboarding.screens.HispanicOnboardingScreen.class, (Provider) () -> new HispanicOnboardingStepInjectorModule.Subcomponent.Builder() {
                @Override
                public void seedInstance(com.cydelix.mobile.android.core.presentation.hispaniconboarding.screens.HispanicOnboardingScreen instance) {
                }

                @Override
                public HispanicOnboardingStepInjectorModule.Subcomponent build() {
                    return instance -> BindingFragmentInjector.injectBindingProvider(instance, viewModelSourceProvider.get());
                }
            });
            fragmentInjectors.put(com.cydelix.mobile.android.core.presentation.hispaniconboarding.screens.HispanicOnboardingFinalPageScreen.class, (Provider) () -> new HispanicOnboardingInjectorModule.Subcomponent.Builder() {
                @Override
                public void seedInstance(com.cydelix.mobile.android.core.presentation.hispaniconboarding.screens.HispanicOnboardingFinalPageScreen instance) {
                }

                @Override
                public HispanicOnboardingInjectorModule.Subcomponent build() {
                    return instance -> BindingFragmentInjector.injectBindingProvider(instance, viewModelSourceProvider.get());
                }
            });
        }

        /**
         * Each inject builds a new dispatching injector over fragmentInjectors, which the
         * constructor has filled.
         */
        @Override
        public void inject(MainActivity instance) {
            // dagger-android's dispatcher looks up each fragment's class in this map when the
            // fragment asks to be injected.
            MainActivity_MembersInjector.injectSupportFragmentInjector(instance,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors));
            MainActivity_MembersInjector.injectDisplaySplashScreenCommand(instance, displaySplashScreenCommandProvider.get());
            MainActivity_MembersInjector.injectBackCommand(instance, backCommandProvider.get());
            MainActivity_MembersInjector.injectHomePresenter(instance, homePresenterProvider.get());
            MainActivity_MembersInjector.injectDisplayCourseOverviewListScreenCommand(instance,
                    displayCourseOverviewListScreenCommandProvider.get());
            MainActivity_MembersInjector.injectReviewItemsNavigation(instance, reviewItemsNavigationProvider.get());
            // The profile command comes from a factory instance made on each inject.
            MainActivity_MembersInjector.injectDisplayProfileCommand(instance,
                    com.cydelix.mobile.android.core.presentation.profile.command.ProfileProviderFactory.createInstance(navigatorProvider));
            // A Lazy over the scoped provider. The Google flow is made on first use and is the
            // same instance the login screens get.
            MainActivity_MembersInjector.injectGoogleLoginFlow(instance,
                    DoubleCheck.lazy(googleLoginFlowProvider));
            // The same scoped callback manager that the Facebook flow holds.
            MainActivity_MembersInjector.injectFacebookCallbackManager(instance, facebookCallbackManagerProvider.get());
        }
    }
}
