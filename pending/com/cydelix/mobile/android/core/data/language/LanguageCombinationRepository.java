package com.cydelix.mobile.android.core.data.language;

import com.cydelix.mobile.android.core.data.entities.LanguageCombination;

import io.reactivex.j_2;
import io.reactivex.x;

/**
 * Reads and writes the single stored LanguageCombination preference.
 */
public interface LanguageCombinationRepository {
  j_2<LanguageCombination> observeAll();

  x<LanguageCombination> save(LanguageCombination languageCombination);
}
