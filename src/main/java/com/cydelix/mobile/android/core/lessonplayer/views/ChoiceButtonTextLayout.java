package com.cydelix.mobile.android.core.lessonplayer.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.cydelix.mobile.android.core.lessonplayer.markup.MarkupText;
import com.cydelix.mobile.android.core.lessonplayer.markup.TextSegment;
import com.cydelix.mobile.android.core.lessonplayer.markup.TextToken;
import com.cydelix.mobile.android.core.lessonplayer.trainer.DisplayUtils;
import com.cydelix.mobile.android.da.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * A text view group for choice-button tasks. It displays a text where each
 * insert-field is a StyledTextView and fills the fields in through the
 * answer view.
 */
public class ChoiceButtonTextLayout extends DelegatingViewGroup implements BaseButtonLayout.ChoiceListener {
    private MarkupText phrase;

    private int textSize;
    private int textColor;
    private int gravity;

    private List<StyledTextView> textViews;
    private List<TextSegment> solutionParts;
    /**
     * Grows by one per answered field, so its size is the index of the next field to fill in
     * reset.
     */
    private List<Integer> insertedParts;

    private ChoiceAnswerView answerView;

    // handling inserting moves and answer checking
    private int activeIndex = 0;        // index of the current active/inserting field
    private int answeredCount = 0;      // sum of the mistakes made so far

    /**
     * Plain constructor for programmatically generation.
     *
     * @param context The current context.
     */
    public ChoiceButtonTextLayout(Context context) {
        super(context);
        initFromAttributes(null);
    }

    /**
     * Attribute-based constructor for generating from xml.
     *
     * @param context The current context.
     * @param attrs   The attributes to style the view.
     */
    public ChoiceButtonTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(attrs);
    }

    /**
     * Attribute-based constructor for generating from xml.
     *
     * @param context      The current context.
     * @param attrs        The attributes to style the view.
     * @param defStyleAttr Id of a prior defined style for default values.
     */
    public ChoiceButtonTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(attrs);
    }

    /**
     * Called from every constructor, so the lists and the answer view exist before setPhrase or
     * setup can run.
     */
    private void initFromAttributes(AttributeSet attrs) {
        // create the lists
        textViews = new ArrayList<>();
        solutionParts = new ArrayList<>();
        insertedParts = new ArrayList<>();

        // display for controlled input
        answerView = new ChoiceAnswerView(getContext());
        // The answer view is not a child of this group; setup adds it to another root, so it gets
        // its own unique id here.
        answerView.setId(generateViewId());
        answerView.setListener(this);

        // get inflated styles
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TextLayout);
            // 15 is the fallback when the attribute is absent; the value is converted to pixels
            // before it is stored.
            textSize = DisplayUtils.dpToPx((int) typedArray.getDimension(R.styleable.TextLayout_textSize, 15));
            textColor = typedArray.getColor(R.styleable.TextLayout_textColor, getResources().getColor(R.color.cydelix_fontDarkGrey));
            // Bits are tested in order and the first match wins, so 3 resolves to RIGHT before the
            // single bits are tested; 0 falls through to LEFT.
            if ((typedArray.getInt(R.styleable.TextLayout_gravity, 0) & 3) == 3) {
                gravity = Gravity.RIGHT;
            } else if ((typedArray.getInt(R.styleable.TextLayout_gravity, 0) & 1) == 1) {
                gravity = Gravity.LEFT;
            } else if ((typedArray.getInt(R.styleable.TextLayout_gravity, 0) & 2) == 2) {
                gravity = Gravity.CENTER;
            } else {
                gravity = Gravity.LEFT;
            }
        } else {
            // defaults from definition
            textSize = DisplayUtils.dpToPx(15);
            textColor = getResources().getColor(R.color.cydelix_fontDarkGrey);
            gravity = Gravity.LEFT;
        }
    }

    @Override
    public MarkupText getPhrase() {
        return phrase;
    }

    /**
     * Setter for the phrase. Adds one text view per plain token and one
     * insert-mode text view per insertion field.
     *
     * @param markupText The text object to set the view to.
     */
    @Override
    public void setPhrase(MarkupText markupText, String correctColorHex, boolean showAnswers) {
        phrase = markupText;

        // Clear current state.
        removeAllViews();
        textViews.clear();
        insertedParts.clear();
        solutionParts.clear();
        activeIndex = 0;
        answeredCount = 0;

        for (TextSegment segment : phrase.getSegments()) {
            if (segment.isPlain()) {
                for (TextToken token : segment.getTokens()) {
                    StyledTextView stv = new StyledTextView(getContext());
                    stv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                    stv.setTextColor(textColor);
                    stv.setPhrasePartAtom(token);
                    addView(stv);
                }
            } else {
                StyledTextView stv = new StyledTextView(getContext());
                stv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                stv.setTextColor(textColor);
                stv.setInsertMode(true);
                textViews.add(stv);
                addView(stv);
                solutionParts.add(segment);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int wm = MeasureSpec.getMode(widthMeasureSpec);
        int hm = MeasureSpec.getMode(heightMeasureSpec);
        int ws = MeasureSpec.getSize(widthMeasureSpec);

        // With no constraint in either direction there is nothing to wrap against, so the size
        // from super is kept.
        if (wm == MeasureSpec.UNSPECIFIED && hm == MeasureSpec.UNSPECIFIED) return;

        // An unspecified side becomes AT_MOST Integer.MAX_VALUE, so children measure to their
        // content instead of being limited.
        int wsize = wm == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : getMeasuredWidth();
        int hsize = hm == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : getMeasuredHeight();

        widthMeasureSpec = MeasureSpec.makeMeasureSpec(wsize, MeasureSpec.AT_MOST);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(hsize, MeasureSpec.AT_MOST);
        wsize = MeasureSpec.getSize(widthMeasureSpec);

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

            // Only the very first child starts marked as being at a line start; children that wrap
            // are marked below and measured again, because the flag can change their width.
            if (lineStart)
                ((StyledTextView) child).setIsAtLineStart(i == 0);

            child.measure(widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int l = lineWidth;
            int r = l + w;

            // Example: wsize 300, lineWidth 250, child width 80 gives r 330, which does not fit. A
            // new line starts, height grows by maxHeight, and the child starts at x 0 with
            // lineWidth 80.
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
        // get max height
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++)
            maxHeight = Math.max(maxHeight, getChildAt(i).getMeasuredHeight());

        // The next position to place a child.
        int py = 0;
        int lineWidth = 0;
        int lineStart = 0;

        // Find rows and layout.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cw = child.getMeasuredWidth();
            int ctw = r - l;

            // The lineWidth > 0 check keeps a child wider than the row on a line of its own
            // instead of emitting an empty line before it.
            if (lineWidth + cw > ctw && lineWidth > 0) {
                layoutLine(ctw, lineStart, i - 1, lineWidth, py);
                py += maxHeight;
                lineStart = i;
                lineWidth = 0;
            }
            int lo = lineWidth;            //line offset x = line width so far
            int lu = lineWidth + cw;        //line unit x = offset + width
            // Place the child.
            child.layout(lo, py, lu, py + maxHeight);
            lineWidth = lu;
        }

        // layout last line (or only line)
        layoutLine(r - l, lineStart, getChildCount() - 1, lineWidth, py);
    }

    /**
     * Example: row width 400 and line width 300 give an offset of 50 for CENTER and 100 for RIGHT.
     */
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

    /**
     * Uses each child's own height, while onLayout gives every child the full line height.
     */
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
    public void onCorrectAnswer(String string, String uiSafeSolution) {
        delegateRef.get().onTextSubmitted(string, uiSafeSolution);
    }

    @Override
    public void onPartChecked(int number, int mistakesCount) {
        // Record the answer and grey out the filled field.
        int i = activeIndex;
        answeredCount += mistakesCount;
        insertedParts.add(number);
        StyledTextView stv = textViews.get(i);
        stv.setGreyLine();

        answerView.hide();

        // Get next word to fill.
        if (activeIndex < textViews.size() - 1) {
            activeIndex += 1;
            reset();
        } else if (delegateRef != null) {
            delegateRef.get().onAnswerChecked(answeredCount, false);
        }
    }

    @Override
    public void onWrongAnswer(String answerId, String uiSafeSolution) {
        if (delegateRef != null) {
            delegateRef.get().onTextChangedWithExtra(answerId, uiSafeSolution, null);
        }
    }

    @Override
    public void reset() {
        if (insertedParts.size() < textViews.size()) {
            answerView.setTargetView(textViews.get(insertedParts.size()));
            answerView.setSolutionPart(solutionParts.get(insertedParts.size()));
            answerView.show();
        } else {
            delegateRef.get().onAnswerChecked(0, false);
        }
    }

    @Override
    public void setup(ViewGroup featureRoot, String correctColor, String incorrectColor, boolean filledInfillColor) {
        WeakReference<ViewGroup> root = new WeakReference<>(featureRoot);
        root.get().addView(answerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
