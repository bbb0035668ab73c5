/*
 * A StyledTextView that, while limited to one line, picks its text size during measure. It starts
 * from the largest size set from outside and steps down 1 px at a time until the text fits the
 * width left after compound padding, stopping near 8 sp. maxTextSize holds that largest size, and
 * fitted sizes go through super.setTextSize so they never replace it.
 */
package com.cydelix.mobile.android.core.lessonplayer.views;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * Button text for markup tokens that can be held to one line: the text size then shrinks, down to
 * a minimum, until the text fits the available width.
 */
public class AutoResizeTextView extends StyledTextView {

    private static final float MIN_TEXT_SIZE_SP = 8f;

    private boolean limitToOneLine = false;
    /**
     * In px. This is set by each constructor from the size the attributes gave and by the
     * setTextSize override, but never by fitText.
     */
    private float maxTextSize;

    public AutoResizeTextView(Context context) {
        super(context);
        maxTextSize = getTextSize();
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = getTextSize();
    }

    public void setLimitToOneLine(boolean limitToOneLine) {
        this.limitToOneLine = limitToOneLine;
        setMaxLines(limitToOneLine ? 1 : Integer.MAX_VALUE);
        if (!limitToOneLine) {
            // Turning the limit off puts back the full size; otherwise a shrunk size would stay.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
        }
        requestLayout();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // A size set from outside is the largest the text may take.
        maxTextSize = getTextSize();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width gives no bound to fit, so the current size is kept.
        if (limitToOneLine && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            fitText(MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft() - getCompoundPaddingRight());
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void fitText(int availableWidth) {
        // Padding as wide as the view leaves no room, and the size is then not touched.
        if (availableWidth <= 0) return;
        String text = getText().toString();
        float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        paint.setTextSize(size);
        // From 48 px the loop tries 47, 46 and so on, stopping at the first width that fits or
        // once the size is no longer above minSize. The last step can land up to 1 px below
        // minSize.
        while (size > minSize && paint.measureText(text) > availableWidth) {
            size -= 1f;
            paint.setTextSize(size);
        }
        // An unchanged size is skipped, since setting one asks for another layout.
        if (size != getTextSize()) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
