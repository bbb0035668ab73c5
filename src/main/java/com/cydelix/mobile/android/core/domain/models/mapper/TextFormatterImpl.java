/*
 * Marks the learnable part of a lesson item text with double parentheses, picking the rule by
 * trainer type. format cuts off any trailing brace part, wraps the rest whole, after a leading
 * bracketed word, or token by token for word order trainers, then rejoins the tail.
 */
package com.cydelix.mobile.android.core.domain.models.mapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.cydelix.mobile.android.core.data.entities.lessonplayer.TrainerType;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

/**
 * Wraps the learnable part of a text in double parentheses, e.g. "Hallo Welt" becomes "((Hallo Welt))".
 */
public class TextFormatterImpl implements TextFormatter {

    /**
     * Matches the first word with any leading non-word characters, a word followed by spaces and
     * punctuation, or at least three non-space characters bounded by word characters; so in "Ich
     * bin zu" the word "zu" matches nothing and is dropped.
     */
    private static Pattern wordPattern = Pattern.compile("(^\\W*\\w+|\\w+\\s+\\W+|\\w+\\S+\\w+)");
    /**
     * Texts of these types are never wrapped, though a leading "()" is still stripped.
     */
    private static List<TrainerType> spacedTypes = Arrays.asList(
            TrainerType.DIALOG,
            TrainerType.GROUPSORT,
            TrainerType.CARD,
            TrainerType.SORTLIST,
            TrainerType.TEXTDICTATE,
            TrainerType.TABLE
    );
    /**
     * With an underscore in the text, these types return it untouched, brace part included.
     */
    private static List<TrainerType> groupedTypes = Arrays.asList(
            TrainerType.MATCHING,
            TrainerType.CONJUGATION
    );

    TextFormatterImpl() {
    }

    @Override
    public String format(String text, TrainerType type) {
        // The text must not be null, since contains would throw.
        if (hasUnderscore(text) && isListed(type, groupedTypes)) {
            return text;
        }

        String data = beforeBrace(text);
        // Example: "Hallo Welt {pl}" splits into "Hallo Welt" and " {pl}", ending as "((Hallo
        // Welt)) {pl}".
        String suffix = braceSuffix(text);

        // A leading "()" means show unwrapped, e.g. "()Hallo" becomes "Hallo"; text already
        // holding "((" is also left as is.
        if (startsWithEmptyParens(data)) {
            data = data.substring(2).trim();
        }
        else if (lacksDoubleParen(data) && isNotListed(type, spacedTypes)) {
            if (startsWithParen(data)) {
                if (hasClosingParenSpace(data)) {
                    // Every "(" is dropped and every ") " becomes " ((", so "(der) Hund" becomes
                    // "der ((Hund))".
                    data = data.replace("(", "").replace(") ", " ((") + "))";
                }
                else {
                    data = data.replace("(", "").replace(")", "((") + "))";
                }
            }
            else if (type == TrainerType.WORDORDER) {
                // Word order trainers wrap each token separately and join them with spaces, e.g.
                // "((Ich)) ((bin))". If no token is found, the text stays as it is.
                List<String> words = tokenizeAndWrap(data);
                data = words.isEmpty() ? data : CollectionsKt.reduce(words, (Function2<String, String, String>) (first, second) -> joinWords(first, second));
            }
            else {
                data = "((" + data + "))";
            }
        }
        // Drops empty wraps, so an empty text ends as "" rather than "(())".
        return (data + suffix).replace("(())", "");
    }

    private static String joinWords(String a, String b) {
        return a + " " + b;
    }

    private boolean hasUnderscore(String text) {
        return text.contains("_");
    }

    private boolean hasClosingParenSpace(String text) {
        return text.contains(") ");
    }

    private boolean startsWithParen(String text) {
        return text.trim().startsWith("(");
    }

    private boolean startsWithEmptyParens(String text) {
        return text.trim().startsWith("()");
    }

    private boolean isNotListed(TrainerType type, List<TrainerType> listedTypes) {
        return !isListed(type, listedTypes);
    }

    private boolean isListed(TrainerType type, List<TrainerType> listedTypes) {
        return listedTypes.contains(type);
    }

    private boolean lacksDoubleParen(String text) {
        return !text.contains("((");
    }

    private List<String> tokenize(String text) {
        List<String> elements = new ArrayList<>();
        Matcher matcher = wordPattern.matcher(text);

        while (matcher.find()) {
            elements.add(matcher.group().trim());
        }
        return elements;
    }

    private List<String> wrapAll(List<String> tokens) {
        return CollectionsKt.map(tokens, it -> wrap(it));
    }

    private static String wrap(String token) {
            return "((" + token + "))";
    }

    private List<String> tokenizeAndWrap(String input) {
        return wrapAll(tokenize(input));
    }

    private String beforeBrace(String text) {
        // The space before a brace goes to the suffix; a bare "{" is searched for only when no "
        // {" exists.
        int index = text.indexOf(" {");
        index = index == -1 ? text.indexOf("{") : index;
        return index == -1 ? text : text.substring(0, index);
    }

    private String braceSuffix(String text) {
        // Uses the same search as beforeBrace, so the two parts always join back into the original
        // text.
        int index = text.indexOf(" {");
        index = index == -1 ? text.indexOf("{") : index;
        return index == -1 ? "" : text.substring(index, text.length());
    }
}
