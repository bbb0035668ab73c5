package com.cydelix.mobile.android.core.lessonplayer.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.cydelix.mobile.android.core.data.entities.lessonplayer.ClassifiedError;
import com.cydelix.mobile.android.core.lessonplayer.markup.MarkupText;
import com.cydelix.mobile.android.core.lessonplayer.markup.TextSegment;
import com.cydelix.mobile.android.core.lessonplayer.markup.TextToken;
import com.cydelix.mobile.android.core.lessonplayer.trainer.DisplayUtils;
import com.cydelix.mobile.android.da.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Text layout where each insertion field is a SolutionEditText that is filled in order, one at a
 * time, through the hint view.
 */
public class FillinTextLayout extends DelegatingViewGroup implements SolutionEditText.EditListener {

    private MarkupText phrase;
    private int textSize;
    private int textColor;
    private int gravity;

    // UI elements
    private List<SolutionEditText> blanks;
    private List<StyledTextView> textViews;
    private KeyboardContainerView hintView;

    // data
    private List<Integer> filledAnswers;        // drawn answer numbers to account for filling order

    // handling inserting moves and answer checking
    private int activeIndex = 0;                // index of the current active/inserting field
    private int answeredCount = 0;              // sum of the mistakes made so far
    private boolean hintsEnabled = false;       // whether hints are enabled

    /**
     * Default constructor for use outside of xml.
     *
     * @param context The current context.
     */
    public FillinTextLayout(Context context) {
        super(context);
        initFromAttributes(null);
    }

    /**
     * Attribute-based constructor for generating from xml.
     *
     * @param context The current context.
     * @param attrs   The attributes to style the view.
     */
    public FillinTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(attrs);
    }

    /**
     * Attribute-based constructor for generating from xml.
     *
     * @param context  The current context.
     * @param attrs    The attributes to style the view.
     * @param defStyle Id of a prior defined style for default values.
     */
    public FillinTextLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFromAttributes(attrs);
    }

    private void initFromAttributes(AttributeSet attrs) {
        // create the lists
        blanks = new ArrayList<>();
        textViews = new ArrayList<>();
        filledAnswers = new ArrayList<>();

        // Keeps at least 30dp of height even before a phrase is set.
        setMinimumHeight(DisplayUtils.dpToPx(30));

        // get inflated styles
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TextLayout);
            // The finally block recycles the TypedArray even if reading an attribute throws.
            try {
                textSize = DisplayUtils.dpToPx((int) typedArray.getDimension(R.styleable.TextLayout_textSize, 15));
                textColor = typedArray.getColor(R.styleable.TextLayout_textColor, ContextCompat.getColor(getContext(), R.color.cydelix_fontDarkGrey));
                // A value of 3 is tested first, so it yields RIGHT. If no bit matches, gravity
                // stays 0, which is neither CENTER nor RIGHT, so lines stay left-aligned.
                if ((typedArray.getInt(R.styleable.TextLayout_gravity, 0) & 3) == 3) {
                    gravity = Gravity.RIGHT;
                } else if ((typedArray.getInt(R.styleable.TextLayout_gravity, 0) & 1) == 1) {
                    gravity = Gravity.LEFT;
                } else if ((typedArray.getInt(R.styleable.TextLayout_gravity, 0) & 2) == 2) {
                    gravity = Gravity.CENTER;
                }
            } finally {
                typedArray.recycle();
            }
        } else {
            textSize = DisplayUtils.dpToPx(15);
            textColor = ContextCompat.getColor(getContext(), R.color.cydelix_fontDarkGrey);
            gravity = Gravity.LEFT;
        }
    }

    @Override
    public void setup(ViewGroup mainLayout, String correctColorHex, String underlineHex, boolean hintsEnabled) {
        this.hintsEnabled = hintsEnabled;

        hintView = new KeyboardContainerView(getContext(), correctColorHex, underlineHex, hintsEnabled);
        hintView.setMainLayout(mainLayout);
        hintView.setVisibility(GONE);
    }

    @Override
    public MarkupText getPhrase() {
        return phrase;
    }

    /**
     * Applies to existing children; children created later also use the stored size.
     */
    public void setTextSize(int sp) {
        this.textSize = sp;
        for (SolutionEditText solution : blanks) {
            solution.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        }
        for (StyledTextView stv : textViews) {
            stv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        }
    }

    /**
     * Setter for the phrase. Adds one text view per plain token and one
     * solution field per insertion field.
     *
     * @param markupText The text object to set the view to.
     */
    @Override
    public void setPhrase(MarkupText markupText, String correctColorHex, boolean showAnswers) {
        setPhraseWithErrors(markupText, correctColorHex, showAnswers, null, Collections.emptyList());
    }

    /**
     * index counts insertion segments only, so errors match by position among the fields. Example:
     * plain, field, plain, field gives the fields index 0 and 1.
     */
    public void setPhraseWithErrors(MarkupText markupText, String correctColorHex, boolean showAnswers,
                                    String exerciseId, List<ClassifiedError> errors) {
        phrase = markupText;

        // Clear current state.
        removeAllViews();
        blanks.clear();
        textViews.clear();
        filledAnswers.clear();
        activeIndex = 0;
        answeredCount = 0;
        int index = 0;

        for (TextSegment segment : phrase.getSegments()) {
            if (segment.isPlain()) {
                for (TextToken token : segment.getTokens()) {
                    StyledTextView stv = new StyledTextView(getContext());
                    stv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                    stv.setTextColor(textColor);
                    stv.setPhrasePartAtom(token);
                    stv.setGravity(Gravity.CENTER_VERTICAL);
                    textViews.add(stv);
                    addView(stv);
                }
            } else {
                List<ClassifiedError> solutionErrors = filterErrors(errors, exerciseId, index);
                SolutionEditText solutionEditText = new SolutionEditText(getContext(), correctColorHex, showAnswers, hintsEnabled, solutionErrors);
                solutionEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                solutionEditText.setTextColor(textColor);
                solutionEditText.setSolutionText(segment);
                solutionEditText.setListener(this);
                blanks.add(solutionEditText);
                // New fields start disabled; reset or advanceBlank activates them one at a time.
                solutionEditText.disable();
                addView(solutionEditText);

                index++;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int wm = MeasureSpec.getMode(widthMeasureSpec);
        int hm = MeasureSpec.getMode(heightMeasureSpec);
        int ws = MeasureSpec.getSize(widthMeasureSpec);

        // Without a width limit, no line breaks are computed and the size from super is kept.
        if (wm == MeasureSpec.UNSPECIFIED) return;

        widthMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(hm == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : getMeasuredHeight(), MeasureSpec.AT_MOST);
        int wsize = MeasureSpec.getSize(widthMeasureSpec);

        // Measure children.
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, heightMeasureSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }

        // Measure self.
        int totalHeight = maxHeight;
        int totalWidth = 0;
        int lineWidth = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean lineStart = child instanceof StyledTextView;

            if (lineStart)
                ((StyledTextView) child).setIsAtLineStart(i == 0);

            child.measure(widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int l = lineWidth;
            int r = l + w;

            if (r > wsize) {
                totalHeight += maxHeight;
                if (lineStart) {
                    // Reposition stylish insert boxes.
                    ((StyledTextView) child).setIsAtLineStart(true);
                    child.measure(widthMeasureSpec, heightMeasureSpec);
                    w = child.getMeasuredWidth();
                }
                lineWidth = 0;
                l = 0;
            }
            lineWidth = l + w;

            if (lineWidth > totalWidth)
                totalWidth = lineWidth;
        }

        // Keep single line dimensions on unspecified width. Otherwise use available width for linebreaks.
        setMeasuredDimension(wm == MeasureSpec.EXACTLY ? ws : totalWidth, totalHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The next position to place a child.
        int py = 0;
        int lineWidth = 0;
        int firstChild = 0;

        // Find rows and layout.
        int i = 0;
        while (i < getChildCount()) {
            View child = getChildAt(i);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            int ctw = r - l;

            // The next line starts below by the height of the child that wraps, not by the tallest
            // child of the finished line.
            if (lineWidth + cw > ctw && lineWidth > 0) {
                layoutLine(ctw, firstChild, i - 1, lineWidth, py);
                py += ch;
                firstChild = i;
                lineWidth = 0;
            }

            int lo = lineWidth;            //line offset x = line width so far
            int lu = lineWidth + cw;        //line unit x = offset + width

            // Place the child.
            child.layout(lo, py, lu, py + ch);
            lineWidth = lu;
            i++;
        }

        // layout last line (or only line)
        layoutLine(r - l, firstChild, getChildCount() - 1, lineWidth, py);
    }

    private void layoutLine(int totalLineWidth, int firstChild, int lastChild, int lineWidth, int py) {
        // adjust left position on center gravity
        if (gravity == Gravity.CENTER) {
            int offset = (totalLineWidth - lineWidth) / 2;
            layoutChildren(firstChild, lastChild, offset, py);
        }

        // adjust right position on right gravity
        if (gravity == Gravity.RIGHT) {
            int offset = totalLineWidth - lineWidth;
            layoutChildren(firstChild, lastChild, offset, py);
        }
    }

    private void layoutChildren(int firstChild, int lastChild, int px, int py) {
        for (int i = firstChild; i <= lastChild; i++) {
            View child = getChildAt(i);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            int lo = px;            // line offset x = line width so far
            int lu = px + cw;        // line unit x = offset + width
            // offset position
            child.layout(lo, py, lu, py + ch);
            px = lu;
        }
    }

    @Override
    public void onTextChanged2(String changedSolution, TextSegment solutionSegment) {
        invalidate();
    }

    @Override
    public void onCorrect(int number, int mistakesCount, String solutionId, String uiSafeSolution, boolean isLastManualEntry, boolean skipLessonLoopOnAnswerPressed) {
        // Record the answer.
        int i = activeIndex;
        answeredCount += mistakesCount;
        filledAnswers.add(number);
        delegateRef.get().onTextSubmitted(solutionId, uiSafeSolution);

        // Hide hint and show feedback.
        hideHint();
        hintView.showFeedback(false);

        // advance to the next blank after a delay
        postDelayed(() -> advanceBlank(skipLessonLoopOnAnswerPressed, isLastManualEntry), 1000);

        // Mark the answered blank.
        SolutionEditText solution = blanks.get(i);
        solution.disable();
        if (isLastManualEntry || mistakesCount != 0) {
            solution.markNeutral();
        } else {
            solution.markCorrect();
            postDelayed(solution::markNeutral, 500); // NOPMD don't pass anonymous inner
            // classes to view.post() or view.postDelayed()
        }
    }

    /**
     * After the last blank, the delegate gets the summed mistakes. Feedback is hidden in both
     * cases.
     */
    private void advanceBlank(boolean isLastManualEntry, boolean skipAnimations) {
        // Get next word to fill.
        if (activeIndex < blanks.size() - 1) {
            // advance
            activeIndex += 1;
            blanks.get(activeIndex).setActiveState();

            // update hintView state if necessary
            if (hintView != null) {
                hintView.setTargetView(blanks.get(activeIndex));
                // Relies on the i-th non-hint segment of the phrase matching the i-th blank.
                hintView.setSolution((TextSegment) phrase.getNonHintSegments().get(activeIndex));
                if (isLastManualEntry) {
                    hintView.refreshKeyboard();
                }
                hintView.activateKeyboard();
            }
        } else if (delegateRef != null) {
            delegateRef.get().onAnswerChecked(answeredCount, skipAnimations);
        }

        hintView.hideFeedback();
    }

    @Override
    public void onWrong(String answerId, String uiSafeSolution, String solutionId) {
        SolutionEditText drawer = blanks.get(activeIndex);
        drawer.disable();
        drawer.markWrong();
        drawer.showRedFeedback();

        if (delegateRef != null) {
            delegateRef.get().onTextChangedWithExtra(answerId, uiSafeSolution, solutionId);
        }

        hintView.resetKeyboard();
    }

    @Override
    public void onClose(String answerId, String answerSolution, String solutionId) {
        // do feedback
        SolutionEditText solution = blanks.get(activeIndex);
        solution.disable();
        solution.markCorrect();
        solution.showGreenFeedback();

        // hide hint
        hideHint();
        hintView.showFeedback(true);

        if (delegateRef != null) {
            delegateRef.get().onTextSubmittedWithExtra(answerId, answerSolution, solutionId);
        }

        postDelayed(() -> resetBlank(solution), 1000);
    }

    private void resetBlank(SolutionEditText solution) {
        solution.fillSolution();
        solution.markNeutral();
        solution.checkInput();
        hintView.hideFeedback();
    }

    @Override
    public void onSolutionSet(String correctId, String uiSafeSolutionRef) {
        if (delegateRef != null) {
            delegateRef.get().onTextChanged(correctId, uiSafeSolutionRef);
        }
    }

    @Override
    public void onHint(String solutionId, String uiSafeSolution, String segmentId) {
        if (delegateRef != null) {
            delegateRef.get().onTextChangedWithExtra(solutionId, uiSafeSolution, segmentId);
            delegateRef.get().onDragEnd();
        }
    }

    private void hideHint() {
        // hide keyboard if active
        if (hintView != null) {
            hintView.deactivateKeyboard();
        }
    }

    public void hideHintView() {
        if (hintView != null) {
            hintView.setVisibility(GONE);
        }
    }

    @Override
    public void reset() {
        // Activates the first blank without a recorded answer. When all are filled, it reports
        // completion with 0 mistakes and hides the keyboard.
        if (filledAnswers.size() < blanks.size()) {
            blanks.get(filledAnswers.size()).setActiveState();

            // update hintView state if necessary
            if (hintView != null) {
                hintView.setVisibility(VISIBLE);
                hintView.setTargetView(blanks.get(filledAnswers.size()));
                hintView.setSolution((TextSegment) phrase.getNonHintSegments().get(activeIndex));
                hintView.activateKeyboard();
            }
        } else {
            // all blanks are filled
            if (delegateRef != null) {
                delegateRef.get().onAnswerChecked(0, false);
            }
            hideHint();
        }
    }

    /**
     * Returns the errors of the given exercise that belong to the solution part at the given index.
     *
     * @param errors       a (maybe empty) list of errors
     * @param exerciseId   the id of the exercise
     * @param solutionPart the index of the solution part among the insertion fields
     * @return a list of errors that belongs to the given number of solution part.
     */
    private List<ClassifiedError> filterErrors(List<ClassifiedError> errors, String exerciseId, int solutionPart) {
        return kotlin.collections.CollectionsKt.filter(errors, error -> matchesError(exerciseId, solutionPart, error));
    }

    /**
     * Calls equals on the error's exercise id, so a null exerciseId argument matches nothing. With
     * the empty list from setPhrase, every field gets no errors.
     */
    private static Boolean matchesError(String exerciseId, int solutionPart, ClassifiedError error) {
        return error.getTrainerItemUuid().equals(exerciseId)
                && error.getInteractionIndex() == solutionPart;
    }
}
