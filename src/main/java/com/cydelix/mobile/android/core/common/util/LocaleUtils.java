package com.cydelix.mobile.android.core.common.util;

import android.content.Context;

import com.cydelix.mobile.android.core.common.config.Constants;
import com.cydelix.mobile.android.core.common.resources.ResourceIds;

import java.util.Locale;

public class LocaleUtils {

  public static String getLanguageName(Locale locale, Context context, Locale displayLocale) {
    // Locale.UK and Locale.US use app string resources because both share the same display
    // language "English".
    if (locale.equals(Locale.UK)) {
      return context.getString(ResourceIds.StringIds.language_name_ENG);
    }
    else if (locale.equals(Locale.US)) {
      return context.getString(ResourceIds.StringIds.language_name_QAE);
    }
    else {
      // The platform name is passed through StringsKt.capitalize before being returned.
      return kotlin.text.StringsKt.capitalize(locale.getDisplayLanguage(displayLocale));
    }
  }

  public static String getLanguageCode(Locale locale) {
    if (locale.equals(Locale.UK)) {
      // Gives UK and US their own tags, since both would otherwise report "en".
      return Constants.Locales.ukLocaleTag;
    }
    else if (locale.equals(Locale.US)) {
      return Constants.Locales.englishTag;
    }
    else {
      return locale.getLanguage();
    }
  }

  public static String getIso3LanguageCode(Locale locale) {
    // US maps to its own code, while UK keeps "ENG" from getISO3Language.
    if (locale.equals(Locale.US)) {
      return Constants.Locales.qaeCode;
    }
    else {
      return locale.getISO3Language().toUpperCase(Locale.US);
    }
  }

  /**
   * Convenience method that safely handles self-converting the "en" code for {@link java.util.Locale#US Locale.US}.
   *
   * @param localeTag A String that describes a Locale, e.g. "de_DE" or "es".
   * @return the Locale instance for the matching Locale.
   */
  public static Locale toLocale(String localeTag) {
    // A plain "en" means US English, not a Locale without a country.
    if ("en".equals(localeTag)) {
      return Locale.US;
    }
    // Only the first two parts are used; "de_DE_x" gives the Locale de_DE. A null tag throws
    // NullPointerException.
    String[] split = localeTag.split("_");
    if (split.length > 1) {
      // This locale is in xx_xx format, so language and country are both kept.
      return new Locale(split[0], split[1]);
    }
    // We return the language portion alone.
    return new Locale(split[0]);
  }

  /**
   * Returns null for any code not listed; the input has to be lowercase.
   */
  public static String toUpperIso3(String language) {
    switch (language) {
      case "eng": return "ENG";
      case "spa": return "SPA";
      case "fra": return "FRA";
      case "deu": return "DEU";
      case "ita": return "ITA";
      case "por": return "POR";
      case "swe": return "SWE";
      case "pol": return "POL";
      case "tur": return "TUR";
      case "nld": return "NLD";
      case "ind": return "IND";
      case "dan": return "DAN";
      case "nor": return "NOR";
      case "rus": return "RUS";
      default: return null;
    }
  }

  public static boolean isSameLanguage(Locale locale1, Locale locale2) {
    // Compared by the 3-letter language code.
    return getIso3LanguageCode(locale1).equals(getIso3LanguageCode(locale2));
  }
}
