/*
 * Builds a Collator for comparing answers in the learning language. Strict mode uses the locale's
 * default collator, loose mode uses custom rules for some languages, and the strength then decides
 * which differences count.
 */
package com.cydelix.mobile.android.core.lessonplayer.matching

import java.text.Collator
import java.text.ParseException
import java.text.RuleBasedCollator
import java.util.Locale
import timber.log.Timber

class CollatorProvider {

    fun createCollator(learningLangAlpha2: String, strictMode: Boolean, puzzleHelper: Boolean): Collator {
        val collator = if (strictMode) Collator.getInstance(Locale(learningLangAlpha2)) else looseModeCollator(learningLangAlpha2)
        // puzzleHelper only has an effect in strict mode; loose mode always ends at PRIMARY, where
        // only base letters count.
        collator.strength = when {
            puzzleHelper && strictMode -> Collator.SECONDARY // accents count, case does not
            strictMode -> Collator.TERTIARY // accents and case count
            else -> Collator.PRIMARY // loose
        }
        return collator
    }

    private fun looseModeCollator(learningLangAlpha2: String): Collator {
        return try {
            when (learningLangAlpha2) {
                ("tr") -> RuleBasedCollator(turAdditions)
                ("pl") -> RuleBasedCollator(polAdditions)
                ("ru") -> RuleBasedCollator(rusAdditions)
                ("es") -> RuleBasedCollator(spaAdditions)
                ("da") -> RuleBasedCollator(danAdditions)
                ("no") -> RuleBasedCollator(norAdditions)
                ("sv") -> RuleBasedCollator(sweAdditions)
                else -> Collator.getInstance(Locale(learningLangAlpha2))
            }
        } catch (e: ParseException) {
            // Unparseable rules fall back to the plain locale collator, which still gets PRIMARY
            // strength afterwards.
            Timber.e(e, "failed to parse collator rules")
            Collator.getInstance(Locale(learningLangAlpha2))
        }
    }

    /**
     * In these rules "," marks a tertiary and ";" a secondary difference, so at PRIMARY strength
     * each accented letter equals the base letter it follows; for Danish, "sø" and "so" compare
     * equal.
     */
    private val danAdditions = "& a, A; æ, Æ; å, Å" +
        "& o, O; ø, Ø"
    private val norAdditions = danAdditions
    private val rusAdditions = "& ъ, Ъ; ь, Ь"
    private val spaAdditions = "& n, N; ñ, Ñ"
    private val sweAdditions = "& a, A; ä, Ä; å, Å" +
        "& o, O; ö, Ö" +
        "& u, U; ü, Ü"
    private val turAdditions = "& c, C; ç, Ç" +
        "& g, G; ğ, Ğ" +
        "& i, İ; ı, I" +
        "& s, S; ş, Ş" +
        "& u, U; ü, Ü" +
        "& o, O; ö, Ö"
    private val polAdditions = "& a, A; ą, Ą" +
        "& c, C; ć, Ć" +
        "& e, E; ę, Ę" +
        "& l, L; ł, Ł" +
        "& n, N; ń, Ń" +
        "& o, O; ó, Ó" +
        "& s, S; ś, Ś" +
        "& z, Z; ż, Ż; ź, Ź"
}
