package com.cydelix.mobile.android.core.lessonplayer.matching;

import com.cydelix.mobile.android.core.common.config.Constants;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Provides conversion between the two-letter and three-letter ISO 639 language codes.
 *
 * Examples:
 * - de => DEU
 * - DEU => de
 */
public class LanguageCodeMapper {
    private final Map<String, String> codeMap;

    public LanguageCodeMapper() {
        codeMap = new HashMap<>();

        for (String language : Locale.getISOLanguages()) {
            // Only two-letter codes are read, so the map holds two-letter lowercase to
            // three-letter uppercase and back.
            if (language.length() > 2) {
                continue;
            }

            Locale locale = new Locale(language);
            // Locale.US keeps uppercasing independent of the device locale, for example Turkish
            // casing of "i".
            String iso3Language = locale.getISO3Language().toUpperCase(Locale.US);

            codeMap.put(language, iso3Language);
            codeMap.put(iso3Language, language);
        }

        //noinspection DuplicateStringLiteralInspection
        codeMap.put(Constants.Locales.ukLocaleTag, Constants.Locales.engCode);
        codeMap.put(Constants.Locales.engCode, Constants.Locales.ukLocaleTag);

        codeMap.put(Constants.Locales.englishTag, Constants.Locales.qaeCode);
        codeMap.put(Constants.Locales.qaeCode, Constants.Locales.englishTag);
    }

    /*
     * Converts to the alternative format:
     * - input and output are in different formats
     * - null means that no alternative format is known for the given language
     */
    public String convert(final String languageCode) {
        return lookup(languageCode);
    }

    /*
     * Converts to the alternative format:
     * - input and output are in different formats
     * - null means that no alternative format is known for the given language
     */
    public String convertUpper(final String languageCode) {
        // Suits three-letter inputs only; an uppercased two-letter code does not match the
        // lowercase keys.
        String upper = languageCode.toUpperCase(Locale.US);
        return lookup(upper);
    }

    public String convertForPlatform(final String languageCode) {
        String upper = languageCode.toUpperCase(Locale.US);
        String converted = lookup(upper);

        if (converted != null) {
            // Only this method rewrites an "en_GB" result to "en". A null result from lookup stays
            // null.
            converted = converted.replace("en_GB", "en");
        }

        return converted;
    }

    private String lookup(final String languageCode) {
        return codeMap.get(languageCode);
    }
}
