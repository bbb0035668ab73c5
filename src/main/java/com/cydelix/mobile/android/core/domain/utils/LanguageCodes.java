/*
 * Checks a three-letter language code against a fixed set of fourteen supported codes.
 */
package com.cydelix.mobile.android.core.domain.utils;

public class LanguageCodes {
    /**
     * Matching is exact and case-sensitive, so "ENG" returns false, and a null argument makes the
     * string switch throw NullPointerException.
     */
    public static boolean isSupportedLanguage(String language) {
        switch (language) {
            case "eng":
            case "spa":
            case "fra":
            case "deu":
            case "ita":
            case "por":
            case "swe":
            case "pol":
            case "tur":
            case "nld":
            case "ind":
            case "dan":
            case "nor":
            case "rus":
                return true;
            default:
                return false;
        }
    }

    public static boolean isUnsupportedLanguage(String language) {
        return !isSupportedLanguage(language);
    }
}
