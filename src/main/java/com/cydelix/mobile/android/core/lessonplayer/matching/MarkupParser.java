/*
 * Static, stateless helpers that turn lesson text with light markup into tokens, style ranges and
 * plain strings. The markup handled is ** for bold spans, double quotes, (( )) wrappers, a leading
 * * or # that marks a segment, | between segments, and _ or a space between the halves of a pair.
 * parseBoldSegments runs parseSegmentLine on each segment, splitPair cleans its input with
 * removeEmptyParens and collapseSpaces before splitting, and stripMarkup chains marker removal,
 * DoubleParenFormatter and replaceBraces.
 */
package com.cydelix.mobile.android.core.lessonplayer.matching;

import android.util.Pair;

import com.cydelix.mobile.android.core.lessonplayer.markup.StyleRange;
import com.cydelix.mobile.android.core.lessonplayer.markup.TextToken;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MarkupParser {

    /**
     * Strips an outer ((...)) wrapper and keeps the surrounding marker only when the leading and
     * trailing ones are equal, then re-wraps each segment in it. Example: **((a|*b))** gives
     * markup "**" and segments "a" and "*b", which become tokens "**a**" (unmarked) and "**b**"
     * (marked).
     */
    public static List<TextToken> parseBoldSegments(String input) {

        List<TextToken> result = new ArrayList<TextToken>();
        String markup = "";

        // Groups 1 and 3 hold only the last of the repeated leading and trailing markers; group 2
        // is everything between the outermost (( and )).
        Pattern __stripPopupOuterMarkup = Pattern.compile("^(\\*\\*|\")*\\(\\((.*)\\)\\)(\\*\\*|\")*$");

        Matcher matcher = __stripPopupOuterMarkup.matcher(input);

        if (matcher.matches()) {
            input = matcher.group(2);
            if (matcher.group(1) != null
                    && !matcher.group(1).equals("")
                    && matcher.group(1).equals(matcher.group(3))) {
                markup = matcher.group(1);
            }
        }

        if (input.contains("|")) {

            String[] lines = input.split("\\|");
            boolean hasBold = false;

            for (String line : lines) {

                Pair<String, Boolean> processedSegment = parseSegmentLine(line.trim());

                if (processedSegment.second) {
                    hasBold = true;
                }

                String segment = markup + processedSegment.first + markup;
                result.add(new TextToken(segment, processedSegment.second));
            }

            if (!hasBold) { // no segment was marked, so flag every token
                for (TextToken token : result) {
                    token.setPlain(true);
                }
            }
        } else {
            // Without a | the whole input is one token, flagged true whether or not it carried a
            // marker.
            String segment = markup + parseSegmentLine(input).first + markup;
            result.add(new TextToken(segment, true));
        }

        return result;
    }

    /**
     * Returns the line without its marker and true when it starts, after optional whitespace, with
     * a single * or with #; otherwise the line unchanged and false. A * before ** keeps the **:
     * "***x" gives "**x", while "**x" matches neither pattern.
     */
    public static Pair<String, Boolean> parseSegmentLine(String line) {
        Pair<String, Boolean> segment;
        Pattern startBoldPattern = Pattern.compile("^(^\\s*)(\\*)(\\*\\*|[^\\*])(.*)");
        Pattern startCommentsPattern = Pattern.compile("^(\\s*)#(.*)");

        Matcher bold = startBoldPattern.matcher(line);
        Matcher comment = startCommentsPattern.matcher(line);

        if (bold.matches()) {
            String result = bold.group(1) + bold.group(3) + bold.group(4);
            segment = new Pair<String, Boolean>(result, true);
        } else if (comment.matches()) {
            String result = comment.group(1) + comment.group(2);
            segment = new Pair<String, Boolean>(result, true);
        } else {
            segment = new Pair<String, Boolean>(line, false);
        }
        return segment;
    }

    /**
     * Offsets refer to the text once every ** and quote is removed; quoted spans are collected
     * first as kind 1, then bold spans as kind 0, and any unpaired quote or ** empties the whole
     * result.
     */
    public static List<StyleRange> parseStyleRanges(String input) {
        List<StyleRange> styleRanges = new ArrayList<StyleRange>();

        int openIndex;
        int closeIndex;

        // Parsing quoted phrases
        while (input.indexOf("\"") >= 0) {
            openIndex = input.indexOf('"');

            closeIndex = input.indexOf('"', openIndex + 1);

            if (closeIndex < 0) {
                return new ArrayList<StyleRange>();
            }

            // Example: a "bc" d gives start 2 and end 4, the span of bc in a bc d; the regex also
            // discounts ** markers still present before the quote.
            String subString = input.substring(0, openIndex + 1);
            Pattern stripBoldMarkupPattern = Pattern.compile("(\\*\\*|\")");
            Matcher matcher = stripBoldMarkupPattern.matcher(subString);
            subString = matcher.replaceAll("");

            int start = subString.length();

            subString = input.substring(0, closeIndex + 1);
            matcher = stripBoldMarkupPattern.matcher(subString);
            subString = matcher.replaceAll("");

            int end = subString.length();

            // Only this pair is cut out, so the next pass finds the following pair while **
            // markers stay for the bold loop.
            input = input.substring(0, openIndex) +
                    input.substring(openIndex + 1, closeIndex) +
                    input.substring(closeIndex + 1, input.length());

            styleRanges.add(new StyleRange(1, start, end));
        }

        while (input.indexOf("**") >= 0) {
            //Parsing bold phrases
            openIndex = input.indexOf("**");

            // Looks for the next "**" after the opener, so the closing pair starts at
            // closeIndex and is skipped by +2.
            closeIndex = input.indexOf("**", openIndex + 2);

            if (closeIndex < 0) {
                return new ArrayList<StyleRange>();
            }

            // Same offset rule: x **yz** gives start 2 and end 4.
            String subString = input.substring(0, openIndex + 2);
            Pattern stripBoldMarkupPattern = Pattern.compile("(\\*\\*|\")");
            Matcher matcher = stripBoldMarkupPattern.matcher(subString);
            subString = matcher.replaceAll("");

            int start = subString.length();

            subString = input.substring(0, closeIndex + 2);
            matcher = stripBoldMarkupPattern.matcher(subString);
            subString = matcher.replaceAll("");

            int end = subString.length();

            input = input.substring(0, openIndex) +
                    input.substring(openIndex + 2, closeIndex) +
                    input.substring(closeIndex + 2, input.length());

            styleRanges.add(new StyleRange(0, start, end));
        }

        return styleRanges;
    }

    /**
     * At each position tries a **...** span, a quoted span, then one word with surrounding
     * whitespace, flagging every token true. Example: go **to the** shop gives "go ", "**to the**"
     * and " shop"; in a**b** the word branch takes the whole text as one token.
     */
    public static List<TextToken> splitIntoTokens(String input) {
        List<TextToken> tokens = new ArrayList<TextToken>();

        String splitRegex = "(\\*{2}.+?\\*{2})|(\".+?\")|(\\s*[\\S]*\\s*)";
        Pattern splitRegexPattern = Pattern.compile(splitRegex);

        Matcher matcher = splitRegexPattern.matcher(input);
        while (matcher.find()) {
            // The word branch can match an empty string, as at the end of input, and those matches
            // are skipped.
            if (matcher.group(0) != null && matcher.group(0).length() > 0) {
                tokens.add(new TextToken(matcher.group(0), true));
            }
        }

        return tokens;
    }


    /**
     * Marker removal runs before the (( )) formatting, and braces left afterwards become
     * parentheses.
     */
    public static String stripMarkup(String input) {
        Pattern stripMarkupPattern = Pattern.compile("(\\*\\*|\")");
        Matcher matcher = stripMarkupPattern.matcher(input);

        input = matcher.replaceAll("");
        if (input.indexOf("((") != -1) {
            input = DoubleParenFormatter.format(input);
        }

        input = replaceBraces(input);

        return input;
    }

    public static String replaceBraces(String input) {
        return input.replaceAll("\\{", "(").replaceAll("\\}", ")");
    }

    public static String stripPopupTags(String input) {
        return input.replaceAll("\\{popup\\}", "");
    }

    /**
     * A lone tab or newline is left as is; only runs of two or more whitespace characters become
     * one space.
     */
    public static String collapseSpaces(String input) {
        Pattern collapseSpacePattern = Pattern.compile("\\s{2,}");
        Matcher matcher = collapseSpacePattern.matcher(input);

        return matcher.replaceAll(" ");
    }

    /**
     * One pass only: "(())" leaves "()".
     */
    public static String removeEmptyParens(String input) {
        Pattern emptyParens = Pattern.compile("\\(\\)");
        Matcher matcher = emptyParens.matcher(input);

        return matcher.replaceAll("");
    }

    /**
     * Returns [left, right], split at the first _ if present, else at the first space; with
     * underscores, text after a second _ is dropped.
     */
    public static List<String> splitPair(String input) {

        List<String> result = new ArrayList<String>();

        input = removeEmptyParens(input);
        input = collapseSpaces(input);

        String leftPart;
        String rightPart;

        if (input.contains("_")) {
            leftPart = input.split("_")[0];
            rightPart = input.split("_")[1];
        } else {
            int index = input.indexOf((" "));
            leftPart = input.substring(0, index);
            rightPart = input.substring(index +1, input.length());
        }

        // Unbalanced opening popup marker on the left part is removed
        if (leftPart.contains("((") && !leftPart.contains("))")) {
            Pattern distractorLeadingParens = Pattern.compile("\\(\\(");
            Matcher matcher = distractorLeadingParens.matcher(leftPart);
            leftPart = matcher.replaceAll("");
        }

        // Unbalanced closing popup marker on the right part gets its opening marker back
        if (rightPart.contains("))") && !rightPart.contains("((")) {
            // Example: ((Hund_dog)) splits into ((Hund and dog)), which become Hund and ((dog)).
            rightPart = "((" + rightPart;
        }

        result.add(0, leftPart);
        result.add(1, rightPart);

        return result;
    }

    /**
     * Removes at most one leading pair.
     */
    public static String stripLeadingEmptyParens(String input) {
        if (input.startsWith("()")) {
            return input.substring(2);
        }
        return input;
    }

}
