/*
 * Chooses the app locale. A locale saved in the store wins outright. Otherwise the device locales
 * are matched against the keys of Locales.localeFallbacks, with Locales.defaultLocale used when
 * none match, and the result is then checked against the configured fallback language. Below
 * Android N only the single configuration locale is read; from N on, the whole preference list is
 * walked.
 */
package com.cydelix.mobile.android.core.data.locale.local;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import com.cydelix.mobile.android.core.common.config.Constants.Locales;
import com.cydelix.mobile.android.core.common.util.DeviceInfo;
import com.cydelix.mobile.android.core.common.util.LocaleUtils;

import java.util.Locale;

public class LocaleResolver implements LocaleProvider {
  private final LocaleStore localeStore;
  private final Context context;
  private final DeviceInfo settings;
  private final String fallbackLanguage;

  /**
   * The constructor is package-private, so instances are created from inside this package.
   */
  LocaleResolver(LocaleStore localeStore,
                 Context context,
                 DeviceInfo settings,
                 String fallbackLanguage) {

    this.localeStore = localeStore;
    this.context = context;
    this.settings = settings;
    this.fallbackLanguage = fallbackLanguage;
  }

  @TargetApi(Build.VERSION_CODES.N)
  private static Locale getLocaleFromList(Context context) {
    LocaleList locales = context.getResources().getConfiguration().getLocales();
    // The list is in the user's preference order, so the first entry with any supported match wins
    // over later ones. The method returns null when no entry matches.
    for (int i = 0; i < locales.size(); i++) {
      Locale locale = findSupportedLocale(locales.get(i));
      if (locale != null) return locale;
    }
    return null;
  }

  @TargetApi(Build.VERSION_CODES.M)
  private static Locale getLocaleFromConfiguration(Context context) {
    return findSupportedLocale(context.getResources().getConfiguration().locale);
  }

  private static Locale orDefault(Locale locale) {
    return locale == null ? Locales.defaultLocale : locale;
  }

  /**
   * Makes two passes so that an exact match beats a language-only match. For example, device en_GB
   * with keys en_US and en_GB yields en_GB even if en_US is iterated first, while device en_AU
   * yields whichever English key iteration reaches first. It returns null when no key shares the
   * language. deviceLocale must be non-null because the second pass calls getLanguage on it.
   */
  private static Locale findSupportedLocale(Locale deviceLocale) {
    // search for exact country:language:variant match
    for (Locale locale : Locales.localeFallbacks.keySet()) {
      if (locale.equals(deviceLocale)) {
        return locale;
      }
    }

    // search for language match
    for (Locale locale : Locales.localeFallbacks.keySet()) {
      if (locale.getLanguage().equals(deviceLocale.getLanguage())) {
        return locale;
      }
    }
    return null;
  }

  @Override
  public Locale getLocale() {
    // A stored choice is returned as is and skips the fallback check below.
    Locale locale = localeStore.getLocale();
    if (locale != null) return locale;
    // orDefault ensures resolveFallback always receives a non-null locale.
    locale = orDefault(settings.getSdkVersion() < Build.VERSION_CODES.N ? getLocaleFromConfiguration(context) : getLocaleFromList(context));
    locale = resolveFallback(locale);
    return locale;
  }

  private Locale resolveFallback(Locale locale){
    // forced languages must be supported
    String fallbackIso3 = LocaleUtils.toUpperIso3(fallbackLanguage);
    // If the fallback language cannot be turned into an ISO3 code or a known Locale, the detected
    // locale is kept unchanged.
    if (fallbackIso3 == null) {
      return locale;
    }

    Locale fallback = Locales.fromIso3(fallbackLanguage);
    if (fallback == null) {
      return locale;
    }

    // When the locale's fallback list lacks the forced language, the result is English, or
    // Locales.spanish when the forced language is itself the Locale.ENGLISH instance.
    if (!isSupported(locale, fallback)) {
      return fallback == Locale.ENGLISH ? Locales.spanish : Locale.ENGLISH;
    } else {
      return locale;
    }
  }

  /**
   * check must be a key of Locales.localeFallbacks so that get returns a list to search.
   */
  private boolean isSupported(Locale check, Locale locale) {
    return Locales.localeFallbacks.get(check).contains(locale);
  }
}
