package com.cydelix.mobile.android.core.data.learnlanguages;

import com.cydelix.mobile.android.core.data.entities.LearnLanguages;

import io.reactivex.Single;

import java.util.List;

/**
 * Fetches the account's learn languages as a list.
 */
public interface LearnLanguagesRepository {
  Single<List<LearnLanguages>> fetchLearnLanguages(String abTestingPrefix, String uuid);
}
