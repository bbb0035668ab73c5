/*
 * Contract for fetching a user's learn languages as a list, keyed by a prefix and a UUID.
 */
package com.cydelix.mobile.android.core.data.learnlanguages;

import com.cydelix.mobile.android.core.data.entities.LearnLanguage;

import io.reactivex.Single;

import java.util.List;

public interface LearnLanguagesRepository {
  Single<List<LearnLanguage>> fetchLearnLanguages(String abTestingPrefix, String uuid);
}
