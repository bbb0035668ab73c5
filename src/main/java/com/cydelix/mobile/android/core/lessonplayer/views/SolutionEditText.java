/*
 * Answer field for a single text segment: the learner fills it from a custom keyboard, checkInput
 * evaluates it against the TextSegment, and the results go to an EditListener as correct, close,
 * wrong, hint or solution-set callbacks. In the default mode it draws an underline for each line
 * whose color marks state, a grey hint suffix after showHint, and per-character diff colors; in
 * singleLine mode it is a bordered box where checkInput only appends a newline. The system soft
 * keyboard is hidden on click, selection and focus changes, and the back key and taps are
 * forwarded to a BackButtonListener.
 */
package com.cydelix.mobile.android.core.lessonplayer.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.cydelix.mobile.android.core.common.device.DensityUtils;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.ClassifiedError;
import com.cydelix.mobile.android.core.lessonplayer.R;
import com.cydelix.mobile.android.core.lessonplayer.markup.TextSegment;
import com.cydelix.mobile.android.core.lessonplayer.matching.CollatorProvider;

import java.lang.ref.WeakReference;
import java.text.Collator;
import java.util.List;

public class SolutionEditText extends AppCompatEditText implements View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Wherever it is passed, correctAnswer is the segment's original text.
     */
    interface EditListener {
        void onTextChanged2(String input, TextSegment solution);

        void onWrong(String input, String correctAnswer, String display);

        void onHint(String input, String correctAnswer, String display);

        void onCorrect(int position, int mistakes, String input, String correctAnswer, boolean close, boolean solutionShown);

        void onClose(String input, String correctAnswer, String display);

        void onSolutionSet(String input, String correctAnswer);
    }

    interface BackButtonListener {
        void onBackPressed();

        void onTap();
    }

    private TextSegment solution;
    /**
     * Counts wrong evaluations and hints, and is reported to onCorrect.
     */
    private int mistakeCount = 0;
    private Paint underlinePaint;
    private Rect lineBounds;
    /**
     * Offset in pixels, equal to 1 dp, that lifts each underline above the bottom edge of its
     * line.
     */
    private int underlineWidth;
    private boolean singleWordMode = false;
    private boolean singleLine = false;
    private String languageCode = null;
    private String hintText;
    /**
     * Weak references keep this view from holding the listener alive; getListener yields null once
     * it is collected or if none was set.
     */
    private WeakReference<EditListener> listener;
    private WeakReference<BackButtonListener> backButtonListener;
    private boolean ignoreCase = false;
    private Paint hintPaint;
    private Collator collator;
    /**
     * Set by a close evaluation and reported with the later correct one.
     */
    private boolean closed = false;
    private boolean solutionShown = false;
    private List<ClassifiedError> classifiedErrors;

    /**
     * Default underlined mode; the language, case and word-mode settings feed the collator used
     * for evaluation and for diff colors.
     */
    public SolutionEditText(Context context, String languageCode, boolean ignoreCase, boolean singleWordMode, List<ClassifiedError> classifiedErrors) {
        super(context);
        this.languageCode = languageCode;
        this.ignoreCase = ignoreCase;
        this.singleWordMode = singleWordMode;
        this.classifiedErrors = classifiedErrors;
        configure();
    }

    public SolutionEditText(Context context, boolean singleLine) {
        super(context);
        this.singleLine = singleLine;
        this.ignoreCase = false;
        configure();
    }

    /**
     * underlinePaint, hintPaint, lineBounds and collator are created only when singleLine is
     * false.
     */
    private void configure() {
        if (singleLine) {
            setBackgroundResource(R.drawable.edit_text_border);
            setGravity(Gravity.TOP);
            int spacing = getResources().getDimensionPixelSize(R.dimen.edit_text_padding);
            setPadding(spacing, spacing, spacing, spacing);
        } else {
            setBackgroundDrawable(null);

            lineBounds = new Rect();
            underlinePaint = new Paint();
            underlinePaint.setStyle(Paint.Style.STROKE);
            underlinePaint.setStrokeWidth(DensityUtils.toPixels(2, getContext()));
            underlinePaint.setColor(ContextCompat.getColor(getContext(), R.color.cydelix_grey));

            hintPaint = new Paint();
            hintPaint.setColor(getCurrentHintTextColor());
            hintPaint.setTextSize(getTextSize());
            hintPaint.setAntiAlias(true);

            setWidth(100);

            setLayoutParams(new ViewGroup.LayoutParams(100, ViewGroup.LayoutParams.WRAP_CONTENT));
            setOnEditorActionListener(this);
            setSingleLine(true);
            setTypeface(null, Typeface.NORMAL);
            setPadding(0, 0, 0, 0);
            setMinWidth(15);

            setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

            underlineWidth = DensityUtils.toPixels(1, getContext());

            collator = new CollatorProvider().createCollator(languageCode, ignoreCase, singleWordMode);
        }
        setOnClickListener(this);

        // API 21 and later can stop focus from opening the soft keyboard; older versions rely on
        // the explicit hide calls below.
        if (Build.VERSION.SDK_INT >= 21) {
            setShowSoftInputOnFocus(false);
        }
    }

    public TextSegment getSolutionPart() {
        return solution;
    }

    /**
     * The minimum width is the widest answer token measured at the text size plus one pixel, and
     * never below 15 px; in singleWordMode only the first token counts, so tokens of 90 px and 120
     * px give 120.
     */
    private void updateMinWidth() {
        if (solution == null) return;

        Paint paint = new Paint();
        paint.setTextSize(getTextSize() + 1);
        float minSize = 15;
        int count = singleWordMode ? 1 : solution.getAnswerTokens().size();
        for (int i = 0; i < count; ++i) {
            float tokenSize = paint.measureText(solution.getAnswerTokens().get(i).getNormalized());
            minSize = Math.max(tokenSize, minSize);
        }
        setMinWidth((int) Math.ceil(minSize));
    }

    public void setSolutionText(TextSegment solution) {
        this.solution = solution;
        updateMinWidth();
    }

    public void setListener(EditListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void setTextSize(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    @Override
    public void setTextSize(int unit, float size) {
        // Both overloads hand the size to the superclass as dip, whatever unit is given.
        super.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);

        if (!singleLine) {
            // The hint paint follows the new size so the hint lines up with the typed text, and
            // the minimum width is measured again.
            hintPaint.setTextSize(getTextSize());
            updateMinWidth();
        }
    }

    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);

        // A disabled field reports no text changes.
        if (!isEnabled()) return;

        String sequence = (s == null) ? "" : s.toString();

        EditListener eventListener = getListener();
        if (eventListener != null) {
            eventListener.onTextChanged2(sequence, solution);
        }
    }

    public void checkInput() {
        if (singleLine) {
            // In singleLine mode a done press only adds a line break, and nothing is evaluated.
            append("\n");
            return;
        }

        String input = getText().toString();
        String correctAnswer = solution.getOriginal();

        // Taps stop reaching onClick once an answer has been submitted.
        setOnClickListener(null);

        TextSegment.Evaluation evaluation = solution.evaluate(input, languageCode, classifiedErrors, collator, singleWordMode);
        EditListener eventListener = getListener();
        // The answer string from evaluate picks the branch: correct fills in the best token and
        // reports the mistake count with the closed and solutionShown flags, close records the
        // near miss, and anything else counts as a mistake.
        switch (evaluation.answer) {
            case "correct":
                fillSolution();
                if (eventListener != null) {
                    eventListener.onCorrect(evaluation.position, mistakeCount, input, correctAnswer, closed, solutionShown);
                }
                break;
            case "close":
                closed = true;
                if (eventListener != null) {
                    eventListener.onClose(input, correctAnswer, evaluation.display);
                }
                break;
            default:
                ++mistakeCount;
                if (eventListener != null) {
                    eventListener.onWrong(input, correctAnswer, evaluation.display);
                }
        }
    }

    public void showHint() {
        String input = getText().toString();
        String correctAnswer = solution.getOriginal();
        ++mistakeCount;
        // The hint is the normalized answer token, drawn in onDraw after whatever has been typed.
        hintText = solution.getAnswerToken().getNormalized();
        EditListener eventListener = getListener();
        if (eventListener != null) {
            eventListener.onHint(input, correctAnswer, null);
        }
        invalidate();
        requestLayout();
    }

    public boolean hasHint() {
        return (hintText != null);
    }

    public void showSolution() {
        solutionShown = true;
        markNeutral();
        fillSolution();
        // checkInput runs 100 ms later from the view's message queue, after the filled text is in
        // place, and the listener receives solutionShown as true.
        postDelayed(SolutionEditText.this::checkInput, 100);
    }

    public void fillSolution() {
        setText(solution.getBestToken().getNormalized());
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        checkInput();
        // Returning false leaves the default editor-action handling in place as well.
        return false;
    }

    public void setActiveState() {
        setUnderlineColor(R.color.cydelix_orange);
        setEnabled(true);
        requestFocus();
    }

    public void disable() {
        setEnabled(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!singleLine) {
            final int lineCount = getLineCount();

            Rect bounds = this.lineBounds;

            for (int i = 0; i < lineCount; ++i) {
                // One underline for each laid-out line, drawn 1 dp above the line's bottom with a
                // 2 dp stroke.
                getLineBounds(i, bounds);
                canvas.drawLine(bounds.left, bounds.bottom - underlineWidth, bounds.right, bounds.bottom - underlineWidth, underlinePaint);
            }
        }

        // Only the untyped part of the hint is drawn, placed after the width of the typed text:
        // with hint "house" and "ho" typed, "use" is drawn starting at the width of "ho".
        if (hintText != null && getText().length() < hintText.length()) {
            String text = hintText.substring(getText().length());
            float width = hintPaint.measureText(getText().toString());
            canvas.drawText(text, width, getBaseline(), hintPaint);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setBackButtonPressedListener(BackButtonListener listener) {
        this.backButtonListener = new WeakReference<>(listener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        BackButtonListener listener = getBackButtonPressedListener();

        // Back is consumed only when a listener is set; otherwise normal back handling applies.
        if (listener != null && keyCode == KeyEvent.KEYCODE_BACK) {
            listener.onBackPressed();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        BackButtonListener listener = getBackButtonPressedListener();
        if (listener != null) {
            listener.onTap();
        }
        InputMethodManager mImm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mImm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        InputMethodManager mImm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mImm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        // Posted so the hide runs after the current focus handling returns.
        post(SolutionEditText.this::hideKeyboardOnFocus);
    }

    private void hideKeyboardOnFocus() {
        InputMethodManager mImm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mImm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        if (hasWindowFocus) {
            post(SolutionEditText.this::hideKeyboardOnWindowFocus);
        }
    }

    private void hideKeyboardOnWindowFocus() {
        InputMethodManager mImm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mImm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    private void setUnderlineColor(int color) {
        underlinePaint.setColor(ContextCompat.getColor(getContext(), color));
        invalidate();
    }

    public void markCorrect() {
        setUnderlineColor(R.color.cydelix_green);
    }

    public void markNeutral() {
        setUnderlineColor(R.color.cydelix_grey);
    }

    public void markWrong() {
        setUnderlineColor(R.color.cydelix_red);
    }

    public void showRedFeedback() {
        showDiffColors(R.color.cydelix_red);
    }

    public void showGreenFeedback() {
        showDiffColors(R.color.cydelix_green);
    }

    /**
     * Marks mismatching characters with a background color and appends any missing tail of the
     * answer in color; characters beyond the answer's length get no mark, and the result replaces
     * the field's text.
     */
    public void showDiffColors(int color) {
        String input = getText().toString();
        String correctAnswer = solution.getBestToken().getNormalized();

        SpannableStringBuilder text = new SpannableStringBuilder(input);

        // compare char by char if below answer length
        for (int i = 0; i < correctAnswer.length() && i < input.length(); ++i) {
            // Comparing with the collator means differences it treats as equal stay unmarked;
            // "hause" against "house" marks only index 1.
            int diff = collator.compare(charAt(input, i), charAt(correctAnswer, i));
            if (diff != 0) {
                setBackgroundSpan(text, i, i + 1, color);
            }
        }

        if (input.length() < correctAnswer.length()) {
            // append missing suffix to input
            int oldLength = input.length();
            // Example: input "hou" with answer "house" becomes "house", with "se" at 3 to 5
            // colored in both foreground and background.
            text.append(correctAnswer.substring(oldLength));

            setForegroundSpan(text, oldLength, correctAnswer.length(), color);
            setBackgroundSpan(text, oldLength, correctAnswer.length(), color);
        }

        setText(text);
    }

    private String charAt(String string, int position) {
        return string.substring(position, position + 1);
    }

    private void setForegroundSpan(SpannableStringBuilder text, int index, int length, int colorId) {
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(getContext(), colorId));
        setSpan(text, index, length, span);
    }

    private void setBackgroundSpan(SpannableStringBuilder text, int index, int length, int colorId) {
        BackgroundColorSpan span = new BackgroundColorSpan(ContextCompat.getColor(getContext(), colorId));
        setSpan(text, index, length, span);
    }

    /**
     * The third argument is an end offset; inclusive-exclusive spans grow when text is inserted at
     * their start.
     */
    private void setSpan(SpannableStringBuilder text, int index, int length, Object what) {
        text.setSpan(what, index, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    public void setTextAndNotify(String solution) {
        setText(solution);
        // The cursor moves to the end before the listener is told which text was set.
        setSelection(getText().length());
        EditListener eventListener = getListener();
        if (eventListener != null) {
            eventListener.onSolutionSet(solution, this.solution.getOriginal());
        }
    }

    private EditListener getListener() {
        return (listener == null) ? null : listener.get();
    }

    private BackButtonListener getBackButtonPressedListener() {
        return (backButtonListener == null) ? null : backButtonListener.get();
    }
}
