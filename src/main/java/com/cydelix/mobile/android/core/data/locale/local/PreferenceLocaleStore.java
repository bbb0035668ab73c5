/*
 * Keeps the user's locale choice as a string in a reactive preference and converts it through
 * LocaleUtils in both directions.
 */
package com.cydelix.mobile.android.core.data.locale.local;

import com.f2prateek.rx.preferences2.Preference;
import com.cydelix.mobile.android.core.common.util.LocaleUtils;
import com.cydelix.mobile.android.core.common.util.StringUtils;

import java.util.Locale;

public class PreferenceLocaleStore implements LocaleStore {
  private final Preference<String> storage;

  PreferenceLocaleStore(Preference<String> storage) {
    this.storage = storage;
  }


  @Override
  public Locale getLocale() {
    String localeString = storage.get();
    // A null or empty stored value reports no choice, which makes LocaleResolver fall back to
    // device detection.
    if (StringUtils.isNullOrEmpty(localeString)) {
      return null;
    }
    return LocaleUtils.toLocale(localeString);
  }

  @Override
  public void setLocale(Locale locale) {
    // Only the value from getLanguageCode is written, so what is read back is whatever toLocale
    // builds from that string.
    storage.set(LocaleUtils.getLanguageCode(locale));
  }
}
