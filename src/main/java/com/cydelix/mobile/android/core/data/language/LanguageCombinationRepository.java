/*
 * Contract for reading the stored LanguageCombination as a Maybe and saving one through a Single.
 */
package com.cydelix.mobile.android.core.data.language;

import com.cydelix.mobile.android.core.data.entities.LanguageCombination;

import io.reactivex.Maybe;
import io.reactivex.Single;

public interface LanguageCombinationRepository {
  Maybe<LanguageCombination> observeAll();

  Single<LanguageCombination> save(LanguageCombination languageCombination);
}
