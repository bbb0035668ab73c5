/*
 * Groups app-wide constant data: language tags mapped to a lesson-end page id, a map of default
 * values keyed by setting name, and locale definitions. The locale data includes ordered fallback
 * lists and a three-letter language code lookup, and the file also holds three cache lifetimes in
 * milliseconds. Each nested class fills its tables in a static initializer on first use, and every
 * lookup shown returns null for a key it lacks.
 */
package com.cydelix.mobile.android.core.common.config;

import static java.util.Locale.ENGLISH;
import static java.util.Locale.FRENCH;
import static java.util.Locale.GERMAN;
import static java.util.Locale.ITALIAN;

import android.annotation.SuppressLint;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

public interface Constants {
    /**
     * Holds one page-id map per Page value; the enum has a single value.
     */
    class LessonEndPages {

        /**
         * Capacity 1 with load factor 1 holds the single Page entry without resizing.
         */
        private static final Map<Page, Map<String, String>> pageIdsByLanguage = new HashMap<>(1, 1);

        static {
            // Capacity 8 with load factor 1 gives a resize threshold of 8, exactly the eight tags
            // put below.
            Map<String, String> lessonEndPagesIds = new HashMap<>(8, 1);
            lessonEndPagesIds.put("en", "71245");
            lessonEndPagesIds.put("en_GB", "71245");
            lessonEndPagesIds.put("sv", "61314");
            lessonEndPagesIds.put("pt", "29674");
            lessonEndPagesIds.put("es", "17069");
            lessonEndPagesIds.put("de", "15150");
            lessonEndPagesIds.put("it", "34103");
            lessonEndPagesIds.put("fr", "77313");
            pageIdsByLanguage.put(Page.LESSON_END_PAGE, lessonEndPagesIds);
        }

        /**
         * Matching is exact and case-sensitive: "en_GB" finds its own entry, while "en-GB" or "pl"
         * return null.
         */
        public static String pageIdFor(final String languageTag) {
            return pageIdsByLanguage.get(Page.LESSON_END_PAGE).get(languageTag);
        }

        public enum Page {
            LESSON_END_PAGE;
        }
    }

    class DefaultValues {
        /**
         * A plain mutable HashMap whose values mix Boolean and Integer, so readers must cast
         * according to the key.
         */
        public static final Map<String, Object> values;

        static {
            values = new HashMap<>();
            values.put("login_register_screen_newsletter_text_hidden", false);
            values.put("new_product_tour", false);
            values.put("buddy_campaign_promoted_period", 0);
        }
    }

    abstract class Locales {
        public static Locale defaultLocale = new Locale("en", "US");
        @SuppressWarnings("checkstyle:linelength")
        public static String ukLocaleTag = "en_GB";
        @SuppressWarnings("checkstyle:linelength")
        public static String englishTag = "en";
        @SuppressWarnings("checkstyle:linelength")
        public static String qaeCode = "QAE";
        @SuppressWarnings("checkstyle:linelength")
        public static String engCode = "ENG";
        @SuppressWarnings("checkstyle:linelength")
        public static int codeLength = 13;
        @SuppressWarnings("checkstyle:linelength")

        public static final Locale spanish = new Locale("es");
        public static final Locale portuguese = new Locale("pt");
        public static final Locale swedish = new Locale("sv");
        static final Locale turkish = new Locale("tr");
        static final Locale dutch = new Locale("nl");
        static final Locale indonesian = new Locale("id");
        static final Locale russian = new Locale("ru");
        static final Locale norwegian = new Locale("no");
        static final Locale danish = new Locale("da");
        public static final Locale polish = new Locale("pl");

        @SuppressWarnings("checkstyle:linelength")
        private static Collection<Locale> supportedLocales = Collections.unmodifiableCollection(Arrays.asList(spanish
                , FRENCH
                , ITALIAN
                , portuguese, swedish, GERMAN, polish, indonesian, russian, turkish, norwegian, dutch, danish, ENGLISH));

        @SuppressLint("UseSparseArrays")
        public static Map<Locale, Collection<Locale>> localeFallbacks = new HashMap<Locale, Collection<Locale>>();

        static {
            // Both Locale.US and Locale.UK filter against ENGLISH, so each gets the other 13
            // supported locales.
            localeFallbacks.put(Locale.US, CollectionsKt.filter(supportedLocales, Locales::notEnglish));
            localeFallbacks.put(Locale.UK, CollectionsKt.filter(supportedLocales, Locales::notEnglishUk));
            localeFallbacks.put(Locale.FRENCH, CollectionsKt.filter(supportedLocales, Locales::notFrench));
            localeFallbacks.put(Locale.ITALIAN, CollectionsKt.filter(supportedLocales, Locales::notItalian));
            localeFallbacks.put(portuguese, CollectionsKt.filter(supportedLocales, Locales::notPortuguese));
            localeFallbacks.put(swedish, CollectionsKt.filter(supportedLocales, Locales::notSwedish));
            localeFallbacks.put(Locale.GERMAN, CollectionsKt.filter(supportedLocales, Locales::notGerman));
            localeFallbacks.put(spanish, CollectionsKt.filter(supportedLocales, Locales::notSpanish));

            // Polish is the one key with a hand-picked list instead of a filtered one: English
            // first, then German.
            localeFallbacks.put(polish, Arrays.asList(ENGLISH, GERMAN));
        }

        @SuppressWarnings("checkstyle:linelength")
        private static Boolean notEnglish(Locale it) {
            return !it.equals(ENGLISH);
        }

        @SuppressWarnings("checkstyle:linelength")
        private static Boolean notEnglishUk(Locale it) {
            return !it.equals(ENGLISH);
        }

        @SuppressWarnings("checkstyle:linelength")
        private static Boolean notFrench(Locale it) {
            return !it.equals(FRENCH);
        }

        @SuppressWarnings("checkstyle:linelength")
        private static Boolean notItalian(Locale it) {
            return !it.equals(ITALIAN);
        }

        @SuppressWarnings("checkstyle:linelength")
        private static Boolean notPortuguese(Locale it) {
            return !it.equals(portuguese);
        }

        @SuppressWarnings("checkstyle:linelength")
        private static Boolean notSwedish(Locale it) {
            return !it.equals(swedish);
        }

        @SuppressWarnings("checkstyle:linelength")
        private static Boolean notGerman(Locale it) {
            return !it.equals(GERMAN);
        }

        @SuppressWarnings("checkstyle:linelength")
        private static Boolean notSpanish(Locale it) {
            return !it.equals(spanish);
        }

        /**
         * Lower-casing with Locale.US makes "ENG" and "eng" both give ENGLISH, whatever the device
         * locale's case rules. Unknown codes give null, and a null argument throws
         * NullPointerException.
         */
        public static Locale fromIso3(String iso3Language) {
            switch (iso3Language.toLowerCase(Locale.US)) {
                case "eng":
                    return ENGLISH;
                case "spa":
                    return spanish;
                case "fra":
                    return FRENCH;
                case "deu":
                    return GERMAN;
                case "ita":
                    return ITALIAN;
                case "por":
                    return portuguese;
                case "swe":
                    return swedish;
                case "pol":
                    return polish;
                case "tur":
                    return turkish;
                case "nld":
                    return dutch;
                case "ind":
                    return indonesian;
                case "dan":
                    return danish;
                case "nor":
                    return norwegian;
                case "rus":
                    return russian;
                default:
                    return null;
            }
        }
    }

    /**
     * 12 hours is 43,200,000 ms and cacheTtlC's 18 hours is 64,800,000 ms. Interface fields are
     * implicitly public static final.
     */
    long cacheTtlA = TimeUnit.HOURS.toMillis(12);
    long cacheTtlB = TimeUnit.HOURS.toMillis(12);
    long cacheTtlC = TimeUnit.HOURS.toMillis(18);
}
