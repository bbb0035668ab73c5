/*
 * A Dagger module of static provider methods for the lesson player: a LanguageCodeMapper, a
 * PlayerPresenterView built from four collaborators, a JSON-backed preference holding
 * SavedLessonsCache, and a binding of ContinueLessonStore to ContinueLessonStoreImpl. The matching
 * factory classes call these methods directly and null-check what they return.
 */
package com.cydelix.mobile.android.core.lessonplayer;

import android.content.Context;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.cydelix.mobile.android.core.data.entities.savedlessons.SavedLessonsCache;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;
import com.cydelix.mobile.android.core.domain.usecases.SpeechSubstitutionsSource;
import com.cydelix.mobile.android.core.domain.usecases.DownloadSpeechRecognitionFilesUseCase;
import com.cydelix.mobile.android.core.lessonplayer.presenter.PlayerPresenterView;
import com.cydelix.mobile.android.core.lessonplayer.matching.ContinueLessonStore;
import com.cydelix.mobile.android.core.lessonplayer.matching.ContinueLessonStoreImpl;
import com.cydelix.mobile.android.core.lessonplayer.matching.LanguageCodeMapper;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

@dagger.Module
public interface LessonPlayerProviders {

    @dagger.Provides
    static LanguageCodeMapper provideLessonPlayerState() {
        return new LanguageCodeMapper();
    }

    @dagger.Provides
    static PlayerPresenterView provideLessonPlayerComponent(Context context, LanguageCombinationSource session,
                                                            DownloadSpeechRecognitionFilesUseCase events, SpeechSubstitutionsSource settings) {

        return new PlayerPresenterView(context, session, events, settings);
    }

    @dagger.Provides()
    static Preference<SavedLessonsCache> provideContinueLessonStore(RxSharedPreferences dataStoreManager) {
        // A fresh Moshi instance and adapter are built on each call, and the converter below
        // captures that adapter.
        Moshi moshi = new Moshi.Builder().build();
        final JsonAdapter<SavedLessonsCache> adapter = moshi.adapter(SavedLessonsCache.class);
        Preference.Converter<SavedLessonsCache> adapterProvider = new Preference.Converter<SavedLessonsCache>() {
            public SavedLessonsCache deserialize(String serializedObject) {
                try {
                    // Moshi's fromJson returns null for a stored JSON null, so that case is
                    // replaced with an empty cache.
                    SavedLessonsCache savedLessonsCache = adapter.fromJson(serializedObject);
                    if (savedLessonsCache == null) {
                        savedLessonsCache = new SavedLessonsCache();
                    }
                    return savedLessonsCache;
                } catch (IOException e) {
                    // If the adapter throws IOException on unreadable stored text, the read yields
                    // an empty cache instead of propagating the error.
                    return new SavedLessonsCache();
                }
            }

            public String serialize(SavedLessonsCache data) {
                return adapter.toJson(data);
            }
        };
        // The key "continue_lesson_data_store" names the stored entry, and a new empty
        // SavedLessonsCache is the default when nothing is stored under it.
        return dataStoreManager.getObject("continue_lesson_data_store", new SavedLessonsCache(), adapterProvider);
    }

    @dagger.Provides
    static ContinueLessonStore provideLessonPlayerEngine(ContinueLessonStoreImpl engine) {
        // Returns the implementation itself, so requests for the interface and the implementation
        // resolve to the same object.
        return engine;
    }
}
