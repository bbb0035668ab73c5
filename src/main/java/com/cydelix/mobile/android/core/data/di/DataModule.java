/*
 * Defines the data layer's providers as static methods: preference accessors over one
 * RxSharedPreferences store, Retrofit service interfaces, the Room database and its DAOs, and File
 * paths under a private "sd-os" directory. The store is built in two steps, getSharedPreferences
 * then createPreferenceStore. Every directory getter takes the File from getSdOsDir as its parent,
 * so those base objects must exist before the ones that depend on them. The factory classes in
 * this package call these methods and null-check their results. The class is abstract and holds no
 * state.
 */
package com.cydelix.mobile.android.core.data.di;

import android.arch.persistence.room.Room;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.content.ContextCompat;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.cydelix.mobile.android.core.data.activecourse.ActiveCourseApi;
import com.cydelix.mobile.android.core.data.alphabet.local.AlphabetDao;
import com.cydelix.mobile.android.core.data.alphabet.remote.AlphabetApi;
import com.cydelix.mobile.android.core.data.auth.AuthApi;
import com.cydelix.mobile.android.core.data.auth.AuthRepository;
import com.cydelix.mobile.android.core.data.auth.AuthRepositoryImpl;
import com.cydelix.mobile.android.core.data.cache2.GraphApiClient;
import com.cydelix.mobile.android.core.data.classifiederror.net.ItemErrorsApiClient;
import com.cydelix.mobile.android.core.data.clientconfig.ClientConfigApi;
import com.cydelix.mobile.android.core.data.completion.local.CompletionsDao;
import com.cydelix.mobile.android.core.data.completion.local.ReviewVocabularyDao;
import com.cydelix.mobile.android.core.data.lesson.net.ContentApi;
import com.cydelix.mobile.android.core.data.entities.Auth;
import com.cydelix.mobile.android.core.data.entities.CurrentLesson;
import com.cydelix.mobile.android.core.data.entities.LanguageCombination;
import com.cydelix.mobile.android.core.data.googleplay.GooglePlayApi;
import com.cydelix.mobile.android.core.data.learnlanguages.LearnLanguagesApi;
import com.cydelix.mobile.android.core.data.legal.remote.LegalPageApi;
import com.cydelix.mobile.android.core.data.local.AppDatabase;
import com.cydelix.mobile.android.core.data.preferences.AuthPreference;
import com.cydelix.mobile.android.core.data.preferences.CurrentLessonPreference;
import com.cydelix.mobile.android.core.data.preferences.LanguageCombinationPreference;
import com.cydelix.mobile.android.core.data.progress.net.ProgressApi;
import com.cydelix.mobile.android.core.data.session.net.SessionApi;
import com.cydelix.mobile.android.core.data.skus.SkusApiClient;
import com.cydelix.mobile.android.core.data.traineritems.local.TrainerItemsDao;
import com.cydelix.mobile.android.core.data.traineritems.net.TrainerItemsApiClient;
import com.cydelix.mobile.android.core.data.user.net.UserApi;
import com.cydelix.mobile.android.core.data.utils.AddNotNullConstraintMigration;
import com.cydelix.mobile.android.core.data.utils.AddTrainerItemsMigration;
import com.cydelix.mobile.android.core.data.utils.AlphabetDataMigration;
import com.cydelix.mobile.android.core.data.word.net.WordApi;
import com.cydelix.mobile.android.core.domain.repositories.LastUpdatedPreferenceFactory;

import java.io.File;

import retrofit2.Retrofit;

public abstract class DataModule {

    /**
     * Returns a lambda that implements LastUpdatedPreferenceFactory. It captures only the store
     * and builds a new per-user, per-locale, per-course preference each time it is invoked.
     */
    static LastUpdatedPreferenceFactory provideLastUpdatedPreferenceFactory(final RxSharedPreferences preferenceStore) {
        return (userToken, userLocale, courseId) -> trainerItemsPreference(preferenceStore, userToken, userLocale, courseId);
    }

    /**
     * The key is "trainer_items_" followed by the three parts joined by underscores; for example,
     * token "t1", locale "en" and course "42" give "trainer_items_t1_en_42". Parts are not
     * escaped, so underscores inside a part can make two different triples share a key, and a null
     * part becomes the text "null". The method returns a raw Preference of String.
     */
    private static Preference trainerItemsPreference(RxSharedPreferences preferenceStore, String userToken,
                                            String userLocale, String courseId) {
        return preferenceStore.getString("trainer_items_" + userToken + "_" + userLocale + "_" + courseId);
    }

    static Preference<String> provideAppLocalePreference(RxSharedPreferences preferenceStore) {
        return preferenceStore.getString("app_locale");
    }

    static Preference<Boolean> provideReminderPreference(RxSharedPreferences preferenceStore) {
        // Reminders default to on: the preference reads true until a value is stored.
        return preferenceStore.getBoolean("reminder", true);
    }

    static Preference<LanguageCombination> provideLanguageCombinationPreference(RxSharedPreferences preferenceStore) {
        // Falls back to LanguageCombination.DEFAULT when the key is unset. The same default is
        // also handed to the converter.
        return preferenceStore.getObject("language_combination", LanguageCombination.DEFAULT, new LanguageCombinationPreference(LanguageCombination.DEFAULT));
    }

    static Preference<Boolean> provideSoundFeedbackPreference(RxSharedPreferences preferenceStore) {
        // Sound feedback reads true when nothing is stored.
        return preferenceStore.getBoolean("sound_feedback", true);
    }

    static Preference<Boolean> provideStrictModePreference(RxSharedPreferences preferenceStore) {
        // Strict mode is off by default, as are speech recognition and the staging switch below.
        return preferenceStore.getBoolean("strict_mode", false);
    }

    static Preference<Boolean> provideSpeechRecognitionPreference(RxSharedPreferences preferenceStore) {
        return preferenceStore.getBoolean("speech_recognition_enabled", false);
    }

    static Preference<Boolean> provideNewInstallPreference(RxSharedPreferences preferenceStore) {
        // Reads true until something writes false, so an unset key is treated as a new install.
        return preferenceStore.getBoolean("new_install", true);
    }

    static Preference<Boolean> provideStagingEnvironmentPreference(RxSharedPreferences preferenceStore) {
        return preferenceStore.getBoolean("use_staging_environment", false);
    }

    static Preference<CurrentLesson> provideCurrentLessonPreference(RxSharedPreferences preferenceStore) {
        // An unset key yields CurrentLesson.DEFAULT, and stored values are converted by
        // CurrentLessonPreference.
        return preferenceStore.getObject("current_lesson", CurrentLesson.DEFAULT, new CurrentLessonPreference());
    }

    static UserApi provideUserApi(Retrofit retrofit) {
        // Retrofit.create returns a proxy that implements the interface. Every provider of this
        // form uses the base URL and converters of the passed Retrofit instance and makes a new
        // proxy on each call.
        return retrofit.create(UserApi.class);
    }

    static SkusApiClient provideRetrofitService(Retrofit retrofit) {
        return retrofit.create(SkusApiClient.class);
    }

    static LegalPageApi provideLegalPageApi(Retrofit retrofit) {
        return retrofit.create(LegalPageApi.class);
    }

    static GooglePlayApi provideGooglePlayApi(Retrofit retrofit) {
        return retrofit.create(GooglePlayApi.class);
    }

    static Preference<Auth> provideAuthPreference(RxSharedPreferences preferenceStore) {
        // An unset key yields Auth.DEFAULT.
        return preferenceStore.getObject("auth", Auth.DEFAULT, new AuthPreference(Auth.DEFAULT));
    }

    static AlphabetApi provideAlphabetApi(Retrofit retrofit) {
        return retrofit.create(AlphabetApi.class);
    }

    static AppDatabase provideAppDatabase(Context appContext) {
        // Uses the database file "user_state.db3" with three migrations. When an older file is
        // opened, Room chains these by their start and end versions and fails if no registered
        // path covers the upgrade. build() does not open the file itself. Each call creates a new
        // database object, so sharing one instance depends on how callers scope it.
        return Room.databaseBuilder(appContext, AppDatabase.class, "user_state.db3")
                .addMigrations(new AddNotNullConstraintMigration(), new AlphabetDataMigration(), new AddTrainerItemsMigration())
                .build();
    }

    static AlphabetDao provideLessonDao(AppDatabase appDatabase) {
        // The four DAO providers below only return accessors of the given database, so each DAO is
        // tied to that instance.
        return appDatabase.alphabetDao();
    }

    static CompletionsDao provideGraphDao(AppDatabase appDatabase) {
        return appDatabase.completionDao();
    }

    static ReviewVocabularyDao provideCurrentLessonDao(AppDatabase appDatabase) {
        return appDatabase.vocabularyDao();
    }

    static TrainerItemsDao provideReviewSessionDao(AppDatabase appDatabase) {
        return appDatabase.trainerDao();
    }

    static LearnLanguagesApi provideLearnLanguagesApi(Retrofit retrofit) {
        return retrofit.create(LearnLanguagesApi.class);
    }

    static ActiveCourseApi provideActiveCourseApi(Retrofit retrofit) {
        return retrofit.create(ActiveCourseApi.class);
    }

    static ProgressApi provideProgressApi(Retrofit retrofit) {
        return retrofit.create(ProgressApi.class);
    }

    static TrainerItemsApiClient provideTrainerItemsApiClient(Retrofit retrofit) {
        return retrofit.create(TrainerItemsApiClient.class);
    }

    static WordApi provideWordApi(Retrofit retrofit) {
        return retrofit.create(WordApi.class);
    }

    static ContentApi provideContentApi(Retrofit retrofit) {
        return retrofit.create(ContentApi.class);
    }

    static ItemErrorsApiClient provideItemErrorsApi(Retrofit retrofit) {
        return retrofit.create(ItemErrorsApiClient.class);
    }

    static SessionApi provideSessionApi(Retrofit retrofit) {
        return retrofit.create(SessionApi.class);
    }

    static ClientConfigApi provideClientConfigApi(Retrofit retrofit) {
        return retrofit.create(ClientConfigApi.class);
    }

    static SharedPreferences getSharedPreferences(Context context) {
        // The file name is the package name plus ".sharedprefs"; for example, package
        // "com.example.app" gives "com.example.app.sharedprefs". MODE_PRIVATE restricts the file
        // to this app's user ID.
        return context.getSharedPreferences(context.getPackageName() + ".sharedprefs", Context.MODE_PRIVATE);
    }

    static RxSharedPreferences createPreferenceStore(SharedPreferences sharedPreferences) {
        // Wraps the SharedPreferences, and every preference provider above reads its keys from the
        // store made here.
        return RxSharedPreferences.create(sharedPreferences);
    }

    static AuthApi provideAuthApi(Retrofit retrofit) {
        return retrofit.create(AuthApi.class);
    }

    static GraphApiClient provideGraphApiClient(Retrofit retrofit) {
        return retrofit.create(GraphApiClient.class);
    }

    static File getSdOsDir(Context context) {
        // The base directory "sd-os" sits inside the app's private data directory. Only a path is
        // built, and nothing is created on disk.
        return new File(ContextCompat.getDataDir(context), "sd-os");
    }

    static File getLearnLanguageDir(File sdOsDir) {
        // Each directory getter below resolves one child of the given sd-os File; for example,
        // parent ".../sd-os" gives ".../sd-os/learn-language". None of them creates the directory.
        return new File(sdOsDir, "learn-language");
    }

    static File getGraphsDir(File sdOsDir) {
        return new File(sdOsDir, "graphs");
    }

    static File getLessonLocaleDir(File sdOsDir) {
        return new File(sdOsDir, "lesson-locale");
    }

    static File getReviewSessionsDir(File sdOsDir) {
        return new File(sdOsDir, "review-sessions");
    }

    static File getClassifiedErrorDir(File sdOsDir) {
        return new File(sdOsDir, "classified-error");

    }

    static File getCoursesDir(File sdOsDir) {
        return new File(sdOsDir, "courses");

    }

    static File getActiveCoursesDir(File sdOsDir) {
        return new File(sdOsDir, "active-courses");

    }

    static AuthRepository provideAuthRepository(AuthRepositoryImpl authRepository) {
        // Returns the same object, exposing the implementation under the AuthRepository interface.
        return authRepository;
    }
}
