/*
 * Wires the app's data and domain layers by hand for tests. The constructor points the backend
 * system property at the given origin, and the property initializers below run while it is set.
 * They build preferences, the database, an unsigned and a signed Retrofit, and the repositories
 * and services layered on them. The init block that restores the property comes after every
 * initializer. Tests call the exposed services directly. signIn prepares an account the way login
 * does, startJobs and runJob drive the job library by hand, and dropAppState clears per-process
 * state between tests.
 */
package com.cydelix.mobile.android.core.domain

import android.content.Context
import com.cydelix.mobile.android.commons.media.repositories.MediaRepository
import com.cydelix.mobile.android.core.common.config.Clock
import com.cydelix.mobile.android.core.common.config.ClockImpl
import com.cydelix.mobile.android.core.common.util.DeviceInfoFactory
import com.cydelix.mobile.android.core.data.activecourse.ActiveCourseRepositoryFactory
import com.cydelix.mobile.android.core.data.auth.AuthRepositoryImpl_Factory
import com.cydelix.mobile.android.core.data.cache.CacheFactory
import com.cydelix.mobile.android.core.data.completion.local.AssetLearningDataSourceFactory
import com.cydelix.mobile.android.core.data.completion.local.UserCompletionDaoFactory
import com.cydelix.mobile.android.core.data.di.ActiveCoursesDirFactory
import com.cydelix.mobile.android.core.data.di.AppDatabaseFactory
import com.cydelix.mobile.android.core.data.di.AuthPreferenceFactory
import com.cydelix.mobile.android.core.data.di.ContentApiFactory
import com.cydelix.mobile.android.core.data.di.CoursesDirFactory
import com.cydelix.mobile.android.core.data.di.CurrentLessonPreferenceFactory
import com.cydelix.mobile.android.core.data.di.GraphDaoFactory
import com.cydelix.mobile.android.core.data.di.GraphsDirFactory
import com.cydelix.mobile.android.core.data.di.LanguageCombinationFactory
import com.cydelix.mobile.android.core.data.di.LanguageFlagFactory
import com.cydelix.mobile.android.core.data.di.LessonApiFactory
import com.cydelix.mobile.android.core.data.di.LocalePreferenceFactory
import com.cydelix.mobile.android.core.data.di.ProgressApiFactory2
import com.cydelix.mobile.android.core.data.di.RxPreferencesFactory
import com.cydelix.mobile.android.core.data.di.SharedPreferencesFactory
import com.cydelix.mobile.android.core.data.di.StatsApiFactory
import com.cydelix.mobile.android.core.data.di.UserApiFactory
import com.cydelix.mobile.android.core.data.di.UserApiFactory2
import com.cydelix.mobile.android.core.data.auth.LoginProvider
import com.cydelix.mobile.android.core.data.alphabet.local.AlphabetRepositoryFactory
import com.cydelix.mobile.android.core.data.alphabet.remote.AlphabetRemoteDataSourceFactory
import com.cydelix.mobile.android.core.data.di.LessonDaoFactory
import com.cydelix.mobile.android.core.data.di.LessonDaoFactory2
import com.cydelix.mobile.android.core.data.di.WordApiFactory
import com.cydelix.mobile.android.core.data.reviewsession.local.DiskCacheFactory
import com.cydelix.mobile.android.core.data.reviewsession.local.DiskStoreFactory
import com.cydelix.mobile.android.core.data.vocabulary.remote.ReviewSessionStore
import com.cydelix.mobile.android.core.domain.repositories.ReviewRepositoryFactory
import com.cydelix.mobile.android.core.data.di.ReviewApiFactory
import com.cydelix.mobile.android.core.data.entities.Auth
import com.cydelix.mobile.android.core.data.entities.LanguageCombination
import com.cydelix.mobile.android.core.data.entities.User
import com.cydelix.mobile.android.core.domain.repositories.LocalDataServiceFactory
import com.cydelix.mobile.android.core.data.language.LanguageCombinationRepositoryFactory
import com.cydelix.mobile.android.core.data.learnlanguage.local.StorageFactory
import com.cydelix.mobile.android.core.data.lesson.net.LocaleHolderFactory
import com.cydelix.mobile.android.core.data.locale.local.LocaleResolverFactory
import com.cydelix.mobile.android.core.data.locale.local.PreferenceLocaleStoreFactory
import com.cydelix.mobile.android.core.data.preferences.UserPreference
import com.cydelix.mobile.android.core.data.session.net.SessionRepositoryFactory as RemoteSessionRepositoryFactory
import com.cydelix.mobile.android.core.data.user.repository.UserRepositoryImpl
import com.cydelix.mobile.android.core.domain.models.mapper.LessonMapperImplFactory
import com.cydelix.mobile.android.core.domain.models.mapper.TextFormatterImplFactory
import com.cydelix.mobile.android.core.domain.providers.AwsConfigProvider
import com.cydelix.mobile.android.core.domain.providers.BaseUrlProvider
import com.cydelix.mobile.android.core.domain.providers.CommonInterceptorProvider
import com.cydelix.mobile.android.core.domain.converters.TrainerItemFactory
import com.cydelix.mobile.android.core.domain.providers.DayCacheFactory
import com.cydelix.mobile.android.core.domain.providers.DownloadStrategyFactory
import com.cydelix.mobile.android.core.domain.providers.HourCacheFactory
import com.cydelix.mobile.android.core.domain.providers.InterceptedOkHttpClientProvider
import com.cydelix.mobile.android.core.domain.providers.RetrofitProvider
import com.cydelix.mobile.android.core.domain.repositories.AuthServiceFactory
import com.cydelix.mobile.android.core.domain.repositories.CurrentLessonServiceFactory
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationLoaderFactory
import com.cydelix.mobile.android.core.domain.repositories.LessonProgressServiceFactory
import com.cydelix.mobile.android.core.domain.repositories.ProgressServiceFactory
import com.cydelix.mobile.android.core.domain.repositories.SessionRepositoryFactory
import com.cydelix.mobile.android.core.domain.repositories.UserServiceFactory
import com.cydelix.mobile.android.core.domain.session.SessionTokensFactory
import com.cydelix.mobile.android.core.presentation.di.MoshiFactory
import com.cydelix.mobile.android.media.android.androidConfig
import com.cydelix.mobile.android.media.android.mediaRepositoryFor
import com.cydelix.mobile.android.core.domain.usecases.CourseProgressUseCaseFactory
import com.evernote.android.job.Job
import com.evernote.android.job.JobConfig
import com.evernote.android.job.JobProxy
import com.evernote.android.job.JobRequest
import com.evernote.android.job.util.JobCat
import com.evernote.android.job.v21.PlatformJobService
import org.robolectric.Robolectric
import com.evernote.android.job.JobManager
import io.reactivex.plugins.RxJavaPlugins
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The app's data and domain objects, each made through its Dagger factory with what the app's
 * component gives it, talking to the backend stand-in through the app's backend setting
 * (cydelix.backend, set before anything reads it).
 */
class DomainTestGraph(backendOrigin: String) {

    /**
     * System.setProperty returns the previous value, which is null when the property was unset.
     * The init block uses it to put that value back.
     */
    private val backendBefore: String? = System.setProperty("cydelix.backend", backendOrigin)

    val context: Context = RuntimeEnvironment.getApplication()
    val clock: Clock = ClockImpl()
    private val moshi = MoshiFactory.provideInstance()
    /**
     * Every file-backed cache and store in the graph puts its files under this one directory in
     * the app's data dir.
     */
    private val sdOsDir = File(context.dataDir, "sd-os")
    val preferences = RxPreferencesFactory.provideInstance { SharedPreferencesFactory.provideInstance { context } }
    val database = AppDatabaseFactory.provideFrom { context }

    // the HTTP stack: requests are signed with the session that the session API (unsigned) gives
    private val baseUrl = BaseUrlProvider.provideBaseUrl { LanguageFlagFactory.provideInstance { preferences } }
    /**
     * This Retrofit uses a bare OkHttpClient with no interceptor. Only the repository behind
     * sessionRepository is built on it, so fetching a session never goes through the signing
     * interceptor that needs one.
     */
    private val unsignedRetrofit = RetrofitProvider.provideRetrofit({ OkHttpClient() }, { baseUrl })
    val sessionRepository = SessionRepositoryFactory.newInstance {
        RemoteSessionRepositoryFactory.newInstance { StatsApiFactory.provideInstance { unsignedRetrofit } }
    }
    /**
     * The signer takes its tokens from sessionRepository, which is why that repository is built
     * first and sits on the unsigned Retrofit. The clock is the graph's own, the same one the
     * caches use.
     */
    private val signing = CommonInterceptorProvider.provideInterceptor(
        { SessionTokensFactory.resolveFrom { sessionRepository } }, { AwsConfigProvider.awsConfig() }, { clock })
    /**
     * The signed client wraps a new OkHttpClient with the signer. The Retrofit below on this
     * client serves every API factory in the graph except the one behind sessionRepository.
     */
    private val client: OkHttpClient = InterceptedOkHttpClientProvider.provideInterceptedClient({ OkHttpClient() }, { signing })
    val retrofit = RetrofitProvider.provideRetrofit({ client }, { baseUrl })

    val downloadModePreference = DownloadStrategyFactory.resolveFrom({ preferences }, { TrainerItemFactory.newTrainerItem() })

    // repositories
    val localeStore = PreferenceLocaleStoreFactory.newInstance { LocalePreferenceFactory.provideFrom { preferences } }
    val localeProvider = LocaleResolverFactory.newInstance({ localeStore }, { context }, { DeviceInfoFactory.provideInstance { context } }, { "en" })
    /**
     * The auth repository talks over the signed Retrofit and the auth is kept in the shared
     * preferences. So signIn's saveAuth stores it where everything holding authService reads it.
     */
    val authService = AuthServiceFactory.provideInstance(
        { AuthRepositoryImpl_Factory.provideInstance { LessonApiFactory.provideFrom { retrofit } } },
        { AuthPreferenceFactory.provideFrom { preferences } })
    /**
     * The stored user is a preference object under the key user, which falls back to User.EMPTY
     * until a user is written.
     */
    val userService = UserServiceFactory.provideInstance(
        { UserRepositoryImpl(UserApiFactory.provideInstance { retrofit }) },
        { preferences.getObject("user", User.EMPTY, UserPreference(User.EMPTY)) })
    val languageCombinationSource = LanguageCombinationLoaderFactory.newInstance(
        { localeProvider }, { localeStore }, { authService },
        { LanguageCombinationRepositoryFactory.provideRepositoryFrom { LanguageCombinationFactory.provideLanguageCombinationFrom { preferences } } })
    /**
     * Combines a file cache of active courses under sdOsDir with the active-course API on the
     * signed Retrofit and a current-lesson preference.
     */
    val courseRepository = CurrentLessonServiceFactory.provideInstance(
        { CacheFactory.provideInstance({ moshi }, { clock }, { ActiveCoursesDirFactory.provideFrom { sdOsDir } }) },
        { ActiveCourseRepositoryFactory.provideInstance { ProgressApiFactory2.provideFrom { retrofit } } },
        { CurrentLessonPreferenceFactory.provideFrom { preferences } })
    val completionsDao = GraphDaoFactory.provideFrom { database }
    /**
     * The graph repository is put together from a clock-based cache policy, a file store under
     * sdOsDir, a remote source over the second user API and the graph DAO. The fully qualified
     * CacheFactory avoids a clash with the one already imported.
     */
    val graphRepository = ProgressServiceFactory.provideInstance(
        { DayCacheFactory.resolveFrom { clock } },
        { StorageFactory.provideStoreFrom({ moshi }, { clock }, { GraphsDirFactory.provideFrom { sdOsDir } }) },
        { com.cydelix.mobile.android.core.data.cache2.CacheFactory.provideCacheFrom { UserApiFactory2.provideFrom { retrofit } } },
        { completionsDao })
    /**
     * Wraps the same DAO instance that graphRepository was given.
     */
    val completionsLocalStorage = UserCompletionDaoFactory.provideDao { completionsDao }
    val lessonService = LocaleHolderFactory.newInstance { ContentApiFactory.provideInstance { retrofit } }
    /**
     * The learning data source takes both the app's bundled assets and a courses directory under
     * sdOsDir, along with Moshi and the clock.
     */
    val learningDataSource = AssetLearningDataSourceFactory.provideInstance(
        { context.assets }, { moshi }, { clock }, { CoursesDirFactory.provideFrom { sdOsDir } })
    val lessonRepository = LessonProgressServiceFactory.provideInstance(
        { completionsLocalStorage }, { lessonService }, { learningDataSource }, { HourCacheFactory.resolveFrom { clock } },
        { LessonMapperImplFactory.provideInstance { TextFormatterImplFactory.provideInstance() } }, { clock })

    val userAlphabetRepository = LocalDataServiceFactory.provideInstance(
        { AlphabetRemoteDataSourceFactory.provideInstance { ReviewApiFactory.provideFrom { retrofit } } },
        { AlphabetRepositoryFactory.provideInstance { LessonDaoFactory2.provideFrom { database } } })

    /**
     * Kept as a property, so the same DAO instance goes to reviewRepository and stays reachable
     * from tests.
     */
    val reviewVocabularyDao = LessonDaoFactory.provideInstance { database }
    /**
     * Review sessions get their own review-sessions folder under sdOsDir, and reads go through a
     * clock-based cache policy.
     */
    val reviewRepository = ReviewRepositoryFactory.newInstance(
        { ReviewSessionStore(WordApiFactory.provideInstance { retrofit }) },
        { DiskStoreFactory.newInstance { DiskCacheFactory.newInstance({ moshi }, { clock }, { File(sdOsDir, "review-sessions") }) } },
        { HourCacheFactory.resolveFrom { clock } },
        { reviewVocabularyDao })

    // media, as the media module makes its repository
    val mediaRepository: MediaRepository = mediaRepositoryFor(androidConfig(context), OkHttpClient(), context)

    // everything above has read the backend setting; the setting before the graph is put back
    init {
        // A null previous value means the property was unset, so it is cleared and not set to a
        // value. This keeps the test origin from reaching whatever runs later.
        if (backendBefore == null) System.clearProperty("cydelix.backend") else System.setProperty("cydelix.backend", backendBefore)
    }

    /**
     * Signs a new account in through a provider login (the backend makes the account on its first
     * login), and keeps its auth and the given language combination as the app does after login;
     * the app has been opened before (the automatic-download explanation was shown then).
     */
    fun signIn(email: String, languageCombination: LanguageCombination): Auth {
        // Only email, locale and learn language are filled in, and every other User field keeps
        // its default.
        val user = User(email = email, locale = languageCombination.locale, learnLanguageAlpha3 = languageCombination.learnLanguageAlpha3)
        // The app id is built from the email, so each email is a separate provider identity.
        // blockingGet waits for the login response.
        val auth = authService.loginWithUser(LoginProvider.GOOGLE, "provider-token", "app-id-$email", languageCombination.locale, user).blockingGet()
        // Each call blocks, so the auth is stored before the language combination is set and
        // before this method returns.
        authService.saveAuth(auth).blockingAwait()
        languageCombinationSource.setCurrent(languageCombination).blockingGet()
        // The timestamp is the wall-clock time from System, not the graph's clock.
        preferences.getLong("last_app_open_timestamp").set(System.currentTimeMillis())
        return auth
    }

    /** The course of the signed-in account's current language combination, with its lessons. */
    fun course(overviewId: String, courseId: String) =
        CourseProgressUseCaseFactory.newInstance({ languageCombinationSource }, { authService }, { graphRepository })
            .get(overviewId, courseId).blockingGet()

    /**
     * Lets the job library make [job] for [tag]. Its own services are not in the test's manifest
     * (no aar manifest merge), so its alarm-based scheduling is allowed without them.
     */
    fun startJobs(tag: String, job: Job) {
        // The flag is set before the manager is created.
        JobConfig.setForceAllowApi14(true)
        // The creator hands back the same job instance for the matching tag and null for any other
        // tag.
        JobManager.create(context).addJobCreator { if (it == tag) job else null }
    }

    /** Runs a scheduled request as the job library runs it when it is due. */
    fun runJob(request: JobRequest): Job.Result =
        JobProxy.Common(Robolectric.setupService(PlatformJobService::class.java), JobCat("DomainTestGraph"), request.jobId)
            .executeJobRequest(request, null)

    companion object {
        /**
         * The job library's manager (with its job creators and settings) and RxJava's error handler
         * are kept per process: the next test starts without them.
         */
        @JvmStatic
        fun dropAppState() {
            // The singleton field is private, so it is cleared through reflection. A later
            // JobManager.create is then not handed the old manager with its creators.
            JobManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
            // Reset returns JobConfig's static settings to their defaults, including the flag that
            // startJobs forces.
            JobConfig.reset()
            // Passing null removes any error handler a test installed, so RxJava goes back to its
            // default handling of errors it cannot deliver.
            RxJavaPlugins.setErrorHandler(null)
        }
    }
}
