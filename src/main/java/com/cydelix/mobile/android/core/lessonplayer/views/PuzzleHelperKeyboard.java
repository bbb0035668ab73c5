/*
 * Letter-tile keyboard for puzzle exercises: setSolution lays out one button per character of the
 * solution's best token, in rows of up to seven, and shuffles the letters within each word-sized
 * group. Touching a tile inserts its lowercased letter at the cursor, and each text change then
 * runs refreshButtons, which matches the current text to tiles, hides the used ones and collapses
 * emptied rows. selectedButtons carries that tile-to-text match from one refresh to the next, so
 * deleted letters get their own tiles back.
 */
package com.cydelix.mobile.android.core.lessonplayer.views;

import android.content.Context;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydelix.mobile.android.core.lessonplayer.R;
import com.cydelix.mobile.android.core.lessonplayer.markup.TextSegment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Pattern;

public class PuzzleHelperKeyboard extends BaseKeyboardView implements View.OnTouchListener {

    private final Random random = new Random();
    /**
     * Tiles in solution order; index i holds character i of the normalized best token, spaces
     * included.
     */
    private List<TextView> charButtons = new ArrayList<>();
    private List<View> selectedButtons = new ArrayList<>();
    private final Locale locale;
    private final String language;

    public PuzzleHelperKeyboard(Context context, String language, AnimatedView animatedView) {
        super(context, animatedView);
        this.language = language;
        this.locale = new Locale(language);
        this.screenHeight = getScreenHeight();
    }

    @Override
    void showKeyboard() {
        showView();
    }

    @Override
    void hideKeyboard() {
        hideView();
    }

    @Override
    public void setTargetView(SolutionEditText view) {
        this.editText = view;
        view.addTextChangedListener(this);
    }

    @Override
    protected Void setupKeyboardLayout() {
        // Cleared first because this method also runs when the again button rebuilds the keyboard.
        charButtons.clear();
        selectedButtons.clear();

        removeAllViews();
        inflate(getContext(), R.layout.puzzle_helper_keyboard, this);
        doneButton = (AutoResizeTextView) findViewById(R.id.puzzle_helper_keyboard_done);
        doneButton.setOnClickListener(this);
        doneButton.setLimitToOneLine(true);

        findViewById(R.id.puzzle_helper_keyboard_back).setOnClickListener(this);

        ViewGroup buttonLayout = null;
        ViewGroup linesLayout = (ViewGroup) findViewById(R.id.puzzle_helper_keyboard_lines);
        final int maxLettersPerLine = 7;


        int lastParagraph = 0;
        // Requires solution to be set; a new row is inflated at every multiple of
        // maxLettersPerLine, which assumes the row layout has at least that many button slots.
        for (int i = 0; i < solution.getBestToken().getNormalized().length(); ++i) {
            if (i % maxLettersPerLine == 0) {
                inflate(getContext(), R.layout.puzzle_helper_buttons_line, linesLayout);
                buttonLayout = (ViewGroup) linesLayout.getChildAt(linesLayout.getChildCount() - 1);
                // Each row is an eighth of the screen height minus half of the root view's top and
                // bottom padding; a 1920 px screen with 16 px padding on each side gives 240 - 8 -
                // 8 = 224 px.
                buttonLayout.getLayoutParams().height = screenHeight  / 8 -
                    (getChildAt(0).getPaddingTop() / 2) -
                    (getChildAt(0).getPaddingBottom() / 2);
            }

            String letter = solution.getBestToken().getNormalized().substring(i, i + 1);
            // ß is left as it is because uppercasing it yields the two-character SS, which would
            // not fit a single tile.
            if (! letter.equalsIgnoreCase("ß")) {
                letter = letter.toUpperCase(new Locale(language));
            }

            // A group ends at a space or once it grows past seven letters; lastParagraph marks
            // where the group started, and at this point charButtons.size() equals i.
            if ((letter.compareTo(" ") == 0 && i - lastParagraph > 0) || i - lastParagraph > maxLettersPerLine) {
                // shuffle the letters of the finished group
                if (charButtons.size() - lastParagraph > 2) {
                    // The swaps keep the group's first tile in place: for "hello" ending at the
                    // space, i is 5 and lastParagraph is 0, so tiles 1 to 4 swap with random
                    // partners from 1 to 4 and h stays first.
                    for (int j = lastParagraph + 1; j < i; ++j) {
                        int k = random.nextInt(i - lastParagraph - 1) + lastParagraph + 1;
                        CharSequence temp = charButtons.get(j).getText();
                        charButtons.get(j).setText(charButtons.get(k).getText());
                        charButtons.get(k).setText(temp);
                    }
                }

                // The next group starts after the current character, so the character that ended
                // the group, space or not, never takes part in a shuffle.
                lastParagraph = i + 1;

            }

            TextView button = (TextView) buttonLayout.getChildAt(i % maxLettersPerLine);
            button.setText(letter);
            button.setVisibility(VISIBLE);
            button.setOnTouchListener(this);
            charButtons.add(button);
        }

        // The trailing group is shuffled the same way, but partners are drawn from lastParagraph +
        // 1 up to size - 2; for "world" at indices 6 to 10, partners fall in 7 to 9.
        if (charButtons.size() - lastParagraph > 2) {
            for (int i = lastParagraph + 1; i < charButtons.size(); ++i) {
                int j = random.nextInt(charButtons.size() - 1 - lastParagraph - 1) + lastParagraph + 1;
                CharSequence temp = charButtons.get(i).getText();
                charButtons.get(i).setText(charButtons.get(j).getText());
                charButtons.get(j).setText(temp);
            }
        }

        getLayoutParams().height = screenHeight / 4;

        return null;
    }

    @Override
    public void setSolution(TextSegment solution) {
        this.solution = solution;
        setupKeyboardLayout();
    }

    private void appendCharacter(View charView) {
        // Tiles show uppercase text, so the letter is lowercased with the solution language's
        // locale before it is inserted.
        String character = ((TextView) charView).getText().toString().toLowerCase(locale);
        // selectedButtons is updated before setText so that the refresh fired by the text change
        // already counts this tile.
        selectedButtons.add(charView);
        int selectionStart = editText.getSelectionStart();
        editText.setText(editText.getText().insert(selectionStart, character));
        editText.setSelection(selectionStart + 1);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only the finger-up event appends; returning true consumes every touch, so the tile never
        // receives a click.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            appendCharacter(view);
        }
        return true;
    }

    private void refreshButtons() {

        // All tiles are reset first, and the rest of the method decides again which ones are in
        // use.
        for (TextView button: charButtons) {
            button.setEnabled(true);
            button.setVisibility(VISIBLE);
        }

        String text = editText.getText().toString();
        List<View> selected = new ArrayList<>();
        // Previously claimed tiles keep their claim while their letter still occurs in the text,
        // each removing one occurrence; after c is deleted from "abc", tiles a and b stay claimed
        // and c comes back.
        for (View b: selectedButtons) {
            String letter = (b instanceof StyledSolutionButton) ?
                ((StyledSolutionButton) b).getText() :
                ((TextView) b).getText().toString();

            letter = letter.toLowerCase(locale);
            if (text.contains(letter)) {
                text = text.replaceFirst(Pattern.quote(letter), "");
                selected.add(b);
            }
        }

        // Characters left unmatched, such as text set directly, claim the first free tile with the
        // same letter ignoring case; a character with no free tile claims nothing.
        for (int i = 0; i < text.length(); ++i) {
            String letter = text.substring(i, i + 1);
            for (TextView button: charButtons) {
                if (selected.contains(button)) continue;

                if (button.getText().toString().compareToIgnoreCase(letter) == 0) {
                    selected.add(button);
                    break;
                }
            }
        }

        selectedButtons = selected;

        for (View c: selectedButtons) {
            c.setEnabled(false);
            c.setVisibility(View.INVISIBLE);
            c.invalidate();
            c.requestLayout();
        }

        ViewGroup linesLayout = (ViewGroup) findViewById(R.id.puzzle_helper_keyboard_lines);
        if (linesLayout != null) {
            for (int i = 0; i < linesLayout.getChildCount(); ++i) {
                ViewGroup line = (ViewGroup) linesLayout.getChildAt(i);
                boolean isLineEmpty = true;
                for (int j = 0; j < line.getChildCount(); ++j) {
                    View button = line.getChildAt(j);
                    if (!selectedButtons.contains(button)) {
                        isLineEmpty = false;
                        break;
                    }
                }

                // A row counts as empty only if every child, including slots never given a letter,
                // is claimed; the last two rows become invisible rather than gone, so their space
                // is kept.
                if (isLineEmpty) {
                    if (i + 2 < linesLayout.getChildCount()) {
                        line.setVisibility(GONE);
                    } else {
                        line.setVisibility(View.INVISIBLE);
                    }
                } else {
                    line.setVisibility(VISIBLE);
                }

                linesLayout.invalidate();
                linesLayout.requestLayout();
            }
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {
        refreshButtons();
    }
}
