/*
 * Holds static builders that the factories in this package call. They choose a language
 * combination source, create a JSON adapter and an event subject, and bind the download mode
 * preference.
 */
package com.cydelix.mobile.android.core.domain.providers;

import com.cydelix.mobile.android.core.common.media.entities.SpeechRecognitionSubstitutionsData;
import com.cydelix.mobile.android.core.domain.events.AppEventType;
import com.cydelix.mobile.android.core.domain.models.DownloadMode;
import com.cydelix.mobile.android.core.domain.converters.ContentDownloadStrategyPreferenceConverter;
import com.cydelix.mobile.android.core.domain.repositories.BaseLanguageCombinationRepository;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;
import com.cydelix.mobile.android.core.domain.utils.LanguageCodes;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

public abstract class ProviderHelpers {

    static LanguageCombinationSource selectSource(
            BaseLanguageCombinationRepository supported,
            BaseLanguageCombinationRepository unsupported,
            String selectedBaseLanguage) {
        // Returns the second repository when LanguageCodes.isSupportedLanguage is true for the
        // code, and the first repository otherwise.
        return LanguageCodes.isSupportedLanguage(selectedBaseLanguage) ? unsupported : supported;
    }

    static JsonAdapter<SpeechRecognitionSubstitutionsData> substitutionsAdapter() {
        // Builds a new Moshi instance with default settings on every call.
        return new Moshi.Builder()
                .build()
                .adapter(SpeechRecognitionSubstitutionsData.class);
    }

    static io.reactivex.subjects.Subject<AppEventType> createSubject() {
        // A PublishSubject keeps no history, so subscribers see only the events pushed after they
        // subscribe.
        return io.reactivex.subjects.PublishSubject.create();
    }

    static com.f2prateek.rx.preferences2.Preference<DownloadMode> downloadStrategyPreference(com.f2prateek.rx.preferences2.RxSharedPreferences store, ContentDownloadStrategyPreferenceConverter converter) {
        // Reads and writes the mode under this key through the converter. AUTOMATIC_WIFI is
        // returned when nothing is stored.
        return store.getObject("download_content_strategy", DownloadMode.AUTOMATIC_WIFI, converter);
    }


}
