package com.cydelix.mobile.android.core.domain.utils;

import com.cydelix.mobile.android.core.common.config.Constants;
import com.cydelix.mobile.android.core.data.entities.LanguageCombination;

import java.util.Locale;

/**
 * Builds the default language combination for a device locale.
 */
public class LanguageCombinationFactory {

    /**
     * Taken from Locale rather than a literal so it compares equal to what Locale.getLanguage
     * returns.
     */
    private static final String englishLanguage = new Locale("en").getLanguage();

    /**
     * Supported non-English locales get their own interface with English as the course; everything
     * else gets an English interface with Spanish as the course.
     */
    public static LanguageCombination createLanguageCombination(Locale language) {
        String target = "ENG";
        String ui = "en";

        //  Check if application locale exists and it is different than English
        if (hasCourseForLanguage(language) && !language.getLanguage().equals(englishLanguage)) {
            // Only the language part is kept, so a locale like fr_CA yields "fr".
            ui = language.getLanguage();
        } else {
            // Otherwise fall back to an English interface with Spanish as the course language
            target = "SPA";
            // Exact match against Locale.UK, so only en_GB switches the interface variant.
            if (Locale.UK.equals(language)) {
                ui = "en_GB";
            }
        }

        return new LanguageCombination(ui, target, true, true);
    }

    /**
     * Compares only language parts, so any regional variant of a fallback locale counts as a
     * match.
     */
    private static boolean hasCourseForLanguage(Locale localeToCheck) {
        for (Locale locale : Constants.Locales.localeFallbacks.keySet()) {
            if (locale.getLanguage().equals(localeToCheck.getLanguage())) {
                return true;
            }
        }
        return false;
    }
}
