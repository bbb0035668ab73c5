/*
 * Stores LanguageCombination in a preference as JSON, and returns the given default when the
 * stored JSON is null or cannot be parsed.
 */
package com.cydelix.mobile.android.core.data.preferences;

import com.cydelix.mobile.android.core.data.entities.LanguageCombination;
import com.squareup.moshi.Moshi;

public class LanguageCombinationPreference extends JsonPreference<LanguageCombination> {
  public LanguageCombinationPreference(LanguageCombination defaultValue) {
    super(new Moshi.Builder().build().adapter(LanguageCombination.class), defaultValue);
  }
}
