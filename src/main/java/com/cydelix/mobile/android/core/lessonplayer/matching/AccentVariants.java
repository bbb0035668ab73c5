/*
 * Holds a fixed table that maps each two-letter language code to its lowercase base letters, and
 * each letter to the accented letters that can be offered for it. It also defines shared
 * punctuation, inverted-punctuation and digit lists for special-character keys. The static
 * initializer fills the table once, when the class loads. getAccentVariants lowercases a key using
 * the language's locale and looks it up in the table. getSpecialCharacters builds an ordered set
 * from the shared lists, and a language missing from the table simply gets no accent variants.
 */
package com.cydelix.mobile.android.core.lessonplayer.matching;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Allows to output special characters used by various languages.
 *
 */
public class AccentVariants {
    /**
     * Default symbol set returned for every language; it has nine entries, and the escaped
     * apostrophe is a plain single quote.
     */
    private static final List<String> punctuation = Arrays.asList(".", ",", ";", ":", "-", "\'", "!", "?", "@");
    /**
     * Added only for "es", after the regular punctuation.
     */
    private static final List<String> invertedPunctuation = Arrays.asList("¡", "¿");
    /**
     * Added only for "ru", ahead of the punctuation.
     */
    private static final List<String> digits = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "0");

    /**
     * The outer key is the language code exactly as callers pass it and the inner key is a single
     * lowercase letter. Each list keeps the order in which variants are offered, and a letter
     * absent from a language's map has no variants.
     */
    private static Map<String, Map<String, List<String>>> accentsByLanguage = new HashMap<>();

    static {
        // Each block builds one language's map and registers it; the same variant may sit under
        // letters of several languages, e.g. æ under "a" for "da", "fr" and "no".
        Map<String, List<String>> da = new HashMap<>();
        da.put("a", Arrays.asList("æ", "å"));
        da.put("o", Collections.singletonList("ø"));
        accentsByLanguage.put("da", da);

        Map<String, List<String>> de = new HashMap<>();
        de.put("a", Collections.singletonList("ä"));
        de.put("o", Collections.singletonList("ö"));
        de.put("u", Collections.singletonList("ü"));
        de.put("s", Collections.singletonList("ß"));
        de.put("e", Collections.singletonList("é"));
        accentsByLanguage.put("de", de);

        Map<String, List<String>> fr = new HashMap<>();
        fr.put("a", Arrays.asList("à", "â", "æ"));
        fr.put("c", Collections.singletonList("ç"));
        fr.put("e", Arrays.asList("ê", "é", "è", "ë"));
        fr.put("i", Arrays.asList("î", "ï"));
        fr.put("o", Arrays.asList("ô", "œ"));
        fr.put("u", Arrays.asList("û", "ù", "ü"));
        accentsByLanguage.put("fr", fr);

        Map<String, List<String>> it = new HashMap<>();
        it.put("e", Arrays.asList("è", "é"));
        it.put("o", Arrays.asList("ó", "ò"));
        it.put("a", Collections.singletonList("à"));
        it.put("u", Collections.singletonList("ù"));
        it.put("i", Collections.singletonList("ì"));
        accentsByLanguage.put("it", it);

        Map<String, List<String>> nl = new HashMap<>();
        nl.put("a", Arrays.asList("ä", "á"));
        nl.put("o", Arrays.asList("ö", "ó"));
        nl.put("u", Arrays.asList("ü", "ú"));
        nl.put("e", Arrays.asList("ë", "è", "é"));
        nl.put("i", Arrays.asList("ï", "í"));
        nl.put("y", Collections.singletonList("ý"));

        accentsByLanguage.put("nl", nl);

        Map<String, List<String>> no = new HashMap<>();
        no.put("a", Arrays.asList("æ", "å"));
        no.put("e", Collections.singletonList("é"));
        no.put("o", Collections.singletonList("ø"));
        accentsByLanguage.put("no", no);

        Map<String, List<String>> pt = new HashMap<>();
        pt.put("a", Arrays.asList("á", "ã", "à", "â"));
        pt.put("c", Collections.singletonList("ç"));
        pt.put("e", Arrays.asList("é", "ê"));
        pt.put("i", Collections.singletonList("í"));
        pt.put("o", Arrays.asList("ô", "ó", "õ"));
        pt.put("u", Arrays.asList("ú", "ü"));
        accentsByLanguage.put("pt", pt);

        Map<String, List<String>> es = new HashMap<>();
        es.put("a", Collections.singletonList("á"));
        es.put("e", Collections.singletonList("é"));
        es.put("i", Collections.singletonList("í"));
        es.put("o", Collections.singletonList("ó"));
        es.put("u", Arrays.asList("ú", "ü"));
        es.put("n", Collections.singletonList("ñ"));
        accentsByLanguage.put("es", es);

        Map<String, List<String>> sv = new HashMap<>();
        sv.put("a", Arrays.asList("ä", "å"));
        sv.put("e", Collections.singletonList("é"));
        sv.put("o", Collections.singletonList("ö"));
        sv.put("u", Collections.singletonList("ü"));
        accentsByLanguage.put("sv", sv);

        Map<String, List<String>> tr = new HashMap<>();
        tr.put("a", Collections.singletonList("â"));
        tr.put("c", Collections.singletonList("ç"));
        tr.put("g", Collections.singletonList("ğ"));
        // Keys written as escapes are compared like any other key, so the lowercased input must
        // equal the escaped character exactly for its variant to be returned.
        tr.put("\u0131", Collections.singletonList("i"));
        tr.put("s", Collections.singletonList("ş"));
        tr.put("u", Collections.singletonList("ü"));
        tr.put("o", Collections.singletonList("ö"));
        accentsByLanguage.put("tr", tr);

        Map<String, List<String>> pl = new HashMap<>();
        pl.put("a", Collections.singletonList("ą"));
        pl.put("c", Collections.singletonList("ć"));
        pl.put("e", Collections.singletonList("ę"));
        pl.put("l", Collections.singletonList("ł"));
        pl.put("n", Collections.singletonList("ń"));
        pl.put("o", Collections.singletonList("ó"));
        pl.put("s", Collections.singletonList("ś"));
        pl.put("z", Arrays.asList("ż", "ź"));
        accentsByLanguage.put("pl", pl);

        Map<String, List<String>> ru = new HashMap<>();
        ru.put("\u0435", Collections.singletonList("\u0451"));
        ru.put("\u044c", Collections.singletonList("\u044a"));
        accentsByLanguage.put("ru", ru);
    }

    /**
     * Returns a list of strings representing the accent variants of a specified character.
     *
     * @param Language The locale language code.
     * @param keyString The specified character.
     */
    public static Collection<String> getAccentVariants(final String Language, final String keyString) {
        // Lowercasing uses the locale built from the language code, so that language's own case
        // rules apply before the lookup; e.g. "A" with "de" becomes "a" and yields [ä]. A null key
        // or language throws here.
        String lowercaseString = keyString.toLowerCase(new Locale(Language));

        Map<String, List<String>> accents = accentsByLanguage.get(Language);

        if (accents != null) {
            List<String> variants = accents.get(lowercaseString);
            if (variants != null) {
                // A fresh copy is returned so callers can change it without touching the shared
                // table; e.g. ("fr", "E") gives [ê, é, è, ë].
                return new ArrayList<>(variants);
            }
        }

        // An unknown language and a letter without variants both give an empty mutable list, never
        // null.
        return new ArrayList<>();
    }

    /**
     * Returns a list of strings representing the special characters variants of a specified locale.
     *
     * @param Language The locale language code.
     */
    public static Set<String> getSpecialCharacters(final String Language) {
        // LinkedHashSet keeps insertion order, which decides the order in which the symbols come
        // out.
        Set<String> result = new LinkedHashSet<>();

        // Switching on a null language throws; any code other than "ru" and "es" falls to the
        // default.
        switch (Language) {
            case "ru":
                // For "ru" the result is the ten digits followed by the nine punctuation marks, 19
                // entries in all.
                result.addAll(digits);
                result.addAll(punctuation);
                break;
            case "es":
                // For "es" the result is the nine punctuation marks followed by ¡ and ¿, 11
                // entries in all.
                result.addAll(punctuation);
                result.addAll(invertedPunctuation);
                break;
            default:
                result.addAll(punctuation);
                break;
        }


        return result;
    }
}
