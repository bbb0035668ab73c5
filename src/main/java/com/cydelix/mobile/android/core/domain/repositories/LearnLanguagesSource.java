/*
 * Domain contract for fetching the learnable languages for a spoken language code and audio
 * quality as one Single list.
 */
package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.data.entities.LearnLanguage;

import java.util.List;

public interface LearnLanguagesSource {
    io.reactivex.Single<List<LearnLanguage>> loadLearnLanguages(final String spokenLanguageCode, final String audioQuality);
}
