/*
 * Shows a phrase in a single SolutionTextView and places a PhraseButtonsView for that phrase into
 * an external main layout, forwarding its answer callbacks to the delegate. setup must come before
 * setPhrase, because setPhrase uses the stored main-layout reference to swap the previous button
 * view for a new one. Children are arranged like wrapped text: measuring counts lines from child
 * widths, and layout places children left to right, then shifts each finished line for center or
 * right gravity. Wrong answers from checked parts add up in offset, which is reported to the
 * delegate.
 */
package com.cydelix.mobile.android.core.lessonplayer.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.cydelix.mobile.android.core.lessonplayer.R;
import com.cydelix.mobile.android.core.lessonplayer.markup.MarkupText;
import com.cydelix.mobile.android.core.lessonplayer.trainer.DisplayUtils;

import java.lang.ref.WeakReference;

public class WordOrderTextLayout extends DelegatingViewGroup implements BaseButtonLayout.ChoiceListener {

    private SolutionTextView textView;
    private PhraseButtonsView tooltip;
    /**
     * Held weakly so this view does not keep the main layout alive; get() returns null once it has
     * been collected.
     */
    private WeakReference<ViewGroup> mainLayout;
    private MarkupText phrase;
    private int gravity = Gravity.LEFT;
    /**
     * Running total of wrong answers since the last setPhrase.
     */
    private int offset = 0;

    public WordOrderTextLayout(Context context) {
        super(context);
        applyAttributes(null);
    }

    public WordOrderTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public WordOrderTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {

        int textSize;
        int color;

        if(attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TextLayout);
            // Falls back to 15 when the attribute is absent; the value is scaled before being used
            // as a dip size.
            textSize = DisplayUtils.scale((int) typedArray.getDimension(R.styleable.TextLayout_textSize, 15));
            color = typedArray.getColor(R.styleable.TextLayout_textColor, ContextCompat.getColor(getContext(), R.color.cydelix_fontDarkGrey));

            // The branches are tested in order, so a value of 3 is checked first and yields
            // RIGHT before the single-bit tests for LEFT and CENTER.
            if((typedArray.getInt(R.styleable.TextLayout_gravity, 0) & 3) == 3) {
                gravity = Gravity.RIGHT;
            } else if ((typedArray.getInt(R.styleable.TextLayout_gravity, 0) & 1) == 1) {
                gravity = Gravity.LEFT;
            } else if ((typedArray.getInt(R.styleable.TextLayout_gravity, 0) & 2) == 2) {
                gravity = Gravity.CENTER;
            }
        } else {
            textSize = DisplayUtils.scale(15);
            // Without attributes the text uses the default size, the dark grey colour and left
            // alignment.
            color = getResources().getColor(R.color.cydelix_fontDarkGrey);
            gravity = Gravity.LEFT;
        }

        textView = new SolutionTextView(getContext());

        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        textView.setTextColor(color);
        textView.setInsertMode(false);
        textView.setGravity(gravity);

        setBackgroundResource(R.color.transparent);
    }

    @Override
    public MarkupText getPhrase() {
        return phrase;
    }

    @Override
    public void setPhrase(MarkupText phrase, String referenceText, boolean showScoring) {
        this.phrase = phrase;
        // The phrase, text and wrong-answer total all start fresh, and the old button view is
        // taken out of the main layout before a new one is built.
        offset = 0;
        removeAllViews();
        textView.setText(null);
        mainLayout.get().removeView(tooltip);

        tooltip = new PhraseButtonsView(getContext());
        tooltip.setPhrase(this.phrase);
        // The new button view starts hidden and is tied to this text view and phrase.
        tooltip.setVisibility(View.GONE);
        tooltip.setListener(this);
        tooltip.setTargetView(textView);
        textView.setPhrase(this.phrase);

        mainLayout.get().addView(tooltip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The text view is the only child of this layout.
        addView(textView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int maxHeight = 0;
        int lines = 1;
        int lineWidth = 0;
        int maxWidth = 0;

        // The size the superclass measured becomes the AT_MOST bound for every child.
        int defaultChildMeasureSpecWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST);
        int defaultChildMeasureSpecHeight = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST);

        int allowedWidth = MeasureSpec.getSize(defaultChildMeasureSpecWidth);

        // The first pass finds the tallest child; every line then uses that height.
        for(int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(defaultChildMeasureSpecWidth, defaultChildMeasureSpecHeight);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }

        for(int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();

            if(lineWidth + childWidth > allowedWidth) {
                lines++;
                lineWidth = 0;
            }

            lineWidth += childWidth;

            if(lineWidth > maxWidth) {
                maxWidth = lineWidth;
            }

            // Every child is given the tallest height as its minimum so all lines are equally
            // high.
            child.setMinimumHeight(maxHeight);
        }

        int desiredWidth = maxWidth;
        int desiredHeight = maxHeight * lines;

        setMeasuredDimension(desiredWidth, desiredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childHeight = 0;
        int childY = 0;
        int lineWidth = 0;
        int previousEndX = 0;
        int allowedWidth = r - l;
        int childWidth;
        int firstChildInLine = 0;

        for(int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            childHeight = Math.max(childHeight, child.getMeasuredHeight());
        }

        for(int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            childWidth = child.getMeasuredWidth();

            // The lineWidth > 0 check keeps a child wider than the view on the current line
            // instead of opening an empty line first.
            if(lineWidth + childWidth > allowedWidth && lineWidth > 0) {
                // Children from firstChildInLine to i - 1 make up the finished line.
                layoutLine(allowedWidth, firstChildInLine, i - 1, lineWidth, childY);

                previousEndX = 0;
                childY += childHeight;
                lineWidth = 0;
                firstChildInLine = i;
            }

            // Placed left-aligned first; layoutLine re-places the line when gravity is center or
            // right.
            child.layout(previousEndX, childY, previousEndX + childWidth, childY + childHeight);
            lineWidth += childWidth;
            previousEndX = previousEndX + childWidth;
        }

        // Places the last line; with no children the range ends at -1 and nothing moves.
        layoutLine(allowedWidth, firstChildInLine, getChildCount() - 1, lineWidth, childY);
    }

    // Shifts the children of a finished line according to the gravity; left-aligned lines stay as laid out.
    private void layoutLine(int allowedWidth, int firstIndex, int lastIndex, int lineWidth, int parentY) {
        if(gravity == Gravity.CENTER) {
            // With 300 px allowed and a 240 px line, the children start at x = 30.
            layoutChildren(firstIndex, lastIndex, (allowedWidth - lineWidth) / 2, parentY);
        }
        if(gravity == Gravity.RIGHT) {
            layoutChildren(firstIndex, lastIndex, (allowedWidth - lineWidth), parentY);
        }
    }

    /**
     * Re-lays the given children side by side from startX, each at its own measured height.
     */
    private void layoutChildren(int firstIndex, int lastIndex, int startX, int parentY) {
        int childX = startX;

        for (int i = firstIndex; i <= lastIndex; i++) {
            View child = getChildAt(i);

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            child.layout(childX, parentY, childX + childWidth, parentY + childHeight);
            childX += childWidth;
        }
    }

    @Override
    public void onWrongAnswer(String solution, String displayText) {
        if (delegateRef != null) {
            // The wrong answer is forwarded as a text change, with null for the extra argument.
            delegateRef.get().onTextChangedWithExtra(solution, displayText, null);
        }
    }

    @Override
    public void onCorrectAnswer(String solution, String displayText) {
        // A correct answer is submitted to the delegate as the final text.
        delegateRef.get().onTextSubmitted(solution, displayText);
    }

    @Override
    public void onPartChecked(int correctAnswers, int wrongAnswers) {
        // Parts with 1 and then 2 wrong answers report offsets 1 and then 3.
        offset += wrongAnswers;

        if (delegateRef != null) {
            delegateRef.get().onAnswerChecked(offset, false);
        }
    }

    @Override
    public void reset() {
        // Requires a prior setPhrase, since the button view is created there.
        textView.reset();
        tooltip.reset();
    }

    @Override
    public void setup(ViewGroup mainLayout, String solution, String referenceText, boolean scoringEnable) {
        // Only the main layout is stored; the other arguments do not affect this view.
        this.mainLayout = new WeakReference<>(mainLayout);
    }
}
