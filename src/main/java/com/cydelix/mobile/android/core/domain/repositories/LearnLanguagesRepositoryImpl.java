/*
 * Adapts the data-layer learn-languages repository to the domain LearnLanguagesSource interface by
 * forwarding each request unchanged.
 */
package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.data.entities.LearnLanguage;
import com.cydelix.mobile.android.core.data.learnlanguages.LearnLanguagesRepository;

import java.util.List;

public class LearnLanguagesRepositoryImpl implements LearnLanguagesSource {

  private final LearnLanguagesRepository dataSource;

  public LearnLanguagesRepositoryImpl(LearnLanguagesRepository source) {
    this.dataSource = source;
  }

  @Override
  public io.reactivex.Single<List<LearnLanguage>> loadLearnLanguages(final String spokenLanguageCode, final String audioQuality) {
    // Both arguments pass through as given, and the Single returned is the data source's own, so
    // timing and errors are decided there.
    return this.dataSource.fetchLearnLanguages(spokenLanguageCode, audioQuality);
  }

}
