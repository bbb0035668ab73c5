package com.cydelix.mobile.android.core.lessonplayer.matching;

import java.util.ArrayList;
import java.util.List;

/*
 * Parses and deals with the ((double parentheses)) syntax.
 */
public class DoubleParenFormatter {
    private DoubleParenFormatter() {
    }

    /*
     * Given the input string, return a new string with all paired
     * ((double parentheses)) removed.
     */
    public static String format(String input) {
        DoubleParenFormatter formatter = new DoubleParenFormatter();

        List<Token> tokens = formatter.tokenize(input);
        // Pairing has to run before render, since only tokens marked matched are dropped.
        formatter.pairUp(tokens);

        return formatter.render(tokens);
    }

    /* PRIVATE IMPLEMENTATION */

    // Convert the input string into a list of open parens,
    // close parens, and all other characters.
    private List<Token> tokenize(String input) {
        List<Token> tokens = new ArrayList<>();

        char[] chars = input.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            char current = chars[i];
            // 0 is the sentinel for no next character, so a trailing "(" or ")" falls to a text
            // token.
            char next = 0;

            if (i < chars.length - 1) {
                next = chars[i + 1];
            }

            // Scanning is greedy: "(((" becomes an open token followed by a text "(".
            if (current == '(' && next == '(') {
                // Skip the next paren.
                i++;
                tokens.add(new OpenToken());
            } else if (current == ')' && next == ')') {
                // Skip the next paren.
                i++;
                tokens.add(new CloseToken());
            } else {
                TextToken token = new TextToken();
                token.setText(String.valueOf(current));
                tokens.add(token);
            }
        }

        return tokens;
    }

    // Iterate over the token list and mark all paired OPEN -> CLOSE tokens.
    private void pairUp(List<Token> tokens) {
        PairToken previous = null;

        for (Token token : tokens) {
            if (token.isPair()) {
                PairToken current = (PairToken) token;

                // Only an open directly followed by a close, with no other pair token between,
                // matches. Nesting fails: in "((a((b))c))" only the inner pair is removed, so the
                // result is "((abc))".
                if (previous != null
                        && previous.isOpening()
                        && current.isClosing()) {
                    previous.setMatched(true);
                    current.setMatched(true);
                }

                previous = current;
            }
        }
    }

    // Convert the token list to a string.
    private String render(List<Token> tokens) {
        StringBuilder output = new StringBuilder();

        for (Token token : tokens) {
            // Unmatched (( or )) tokens are kept as they were written.
            if (token.isPair() && ((PairToken) token).isMatched()) {
                continue;
            }

            output.append(token.toText());
        }

        return output.toString();
    }

    /* PRIVATE CLASSES */

    /* TOKENS */

    // Contains the string representation of a character.
    private abstract class Token {
        protected String text;

        public abstract String toText();

        public abstract boolean isPair();
    }

    // An open (( or closed )) parens token.
    private abstract class PairToken extends Token {
        private boolean matched;

        @Override
        public boolean isPair() {
            return true;
        }

        public void setMatched(boolean matched) {
            this.matched = matched;
        }

        public boolean isMatched() {
            return matched;
        }

        public abstract boolean isOpening();

        public abstract boolean isClosing();
    }

    private class OpenToken extends PairToken {
        @Override
        public String toText() {
            return "((";
        }

        @Override
        public boolean isOpening() {
            return true;
        }

        @Override
        public boolean isClosing() {
            return false;
        }
    }

    private class CloseToken extends PairToken {
        @Override
        public String toText() {
            return "))";
        }

        @Override
        public boolean isOpening() {
            return false;
        }

        @Override
        public boolean isClosing() {
            return true;
        }
    }

    // A normal text token.
    private class TextToken extends Token {
        public void setText(String text) {
            this.text = text;
        }

        @Override
        public String toText() {
            return text;
        }

        @Override
        public boolean isPair() {
            return false;
        }
    }
}
