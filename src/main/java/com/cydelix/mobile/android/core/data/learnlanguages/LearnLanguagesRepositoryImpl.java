/*
 * Repository that fetches learn languages from the API and unwraps them from the response data.
 */
package com.cydelix.mobile.android.core.data.learnlanguages;

import com.cydelix.mobile.android.core.data.entities.LearnLanguage;
import com.cydelix.mobile.android.core.data.entities.LearnLanguagesData;

import io.reactivex.Single;

import java.util.List;

public class LearnLanguagesRepositoryImpl implements LearnLanguagesRepository {

  private final LearnLanguagesApi api;

  LearnLanguagesRepositoryImpl(LearnLanguagesApi api) {
    this.api = api;
  }

  @Override
  public Single<List<LearnLanguage>> fetchLearnLanguages(String abTestingPrefix, String uuid) {
    // The map runs only on success, taking the list out of LearnLanguagesData; API errors pass
    // through unchanged.
    return api.fetchLearnLanguages(abTestingPrefix, uuid).map(LearnLanguagesData::getLearnLanguages);
  }
}
