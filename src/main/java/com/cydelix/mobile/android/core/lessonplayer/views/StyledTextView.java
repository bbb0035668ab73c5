/*
 * A text view that shows a text token's normalized text with italic and bold spans. It can drop a
 * leading space when the view starts a line. It adds its own symmetric padding around the measured
 * size. In insert mode it draws a line under every text line in a colour that can be switched.
 */
package com.cydelix.mobile.android.core.lessonplayer.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import com.cydelix.mobile.android.core.common.device.DensityUtils;
import com.cydelix.mobile.android.core.lessonplayer.markup.StyleRange;
import com.cydelix.mobile.android.core.lessonplayer.markup.TextToken;
import com.cydelix.mobile.android.core.lessonplayer.trainer.DisplayUtils;
import com.cydelix.mobile.android.da.R;

public class StyledTextView extends AppCompatTextView {

    /**
     * Token last shown; it is applied again when the line-start flag changes.
     */
    private TextToken phrasePart;
    private boolean insertMode;
    private boolean atLineStart = false;
    /**
     * Extra space on every side, separate from the platform padding; it is read only at the next
     * measure, since setting it does not request layout.
     */
    private int padding = 0;
    private Paint linePaint;
    /**
     * Raises the 2 dp underline 1 dp above each line's bottom bound.
     */
    private int lineInset;
    private Rect lineBounds;

    public StyledTextView(Context context) {
        super(context);
        initPaint();
    }

    public StyledTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public StyledTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    private void initPaint() {
        // The 50 dp minimum width holds only until a token is shown, because setPhrasePartAtom
        // resets it to 0.
        setMinWidth(DensityUtils.toPixels(50, getContext()));
        lineBounds = new Rect();
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        int thickness = DensityUtils.toPixels(2, getContext());
        linePaint.setStrokeWidth(thickness);
        lineInset = DensityUtils.toPixels(1, getContext());
    }

    public TextToken getTextPart() {
        return phrasePart;
    }

    public void setRawText(String text) {
        // Null or empty text is ignored and the current text stays.
        if (text != null && text.length() > 0) {
            TextToken part = new TextToken(text, true);
            setPhrasePartAtom(part);
        }
    }

    public void setPhrasePartAtom(TextToken aPart) {
        phrasePart = aPart;
        setMinWidth(0);

        int idShift = 0;
        String rawText = phrasePart.getNormalized();

        // a leading space is dropped at the start of a line; style ranges shift accordingly
        if (atLineStart && rawText.startsWith(" ")) {
            idShift = 1;
            rawText = rawText.substring(idShift);
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder(rawText);
        for (StyleRange range : phrasePart.getTokens()) {
            StyleSpan span = (range.type == 1) ? new StyleSpan(Typeface.ITALIC) : new StyleSpan(Typeface.BOLD);
            // Ranges move left by one when the space was dropped and are clamped at 0; for " ab
            // cd" a range 1 to 3 becomes 0 to 2 over "ab".
            int startId = Math.max(range.start - idShift, 0);
            int stopId = Math.max(range.end - idShift, 0);
            // Empty, inverted or overlong ranges are skipped rather than trimmed.
            if (startId >= 0 && startId < stopId && stopId <= rawText.length()) {
                ssb.setSpan(span, startId, stopId, 0);
            }
        }
        setText(ssb);
    }


    @Override
    public void onMeasure(int parentSpecWidth, int parentSpecHeight) {
        int parentWidth = View.MeasureSpec.getSize(parentSpecWidth);
        int parentHeight = View.MeasureSpec.getSize(parentSpecHeight);
        int parentWidthMode = View.MeasureSpec.getMode(parentSpecWidth);
        int parentHeightMode = View.MeasureSpec.getMode(parentSpecHeight);
        int effectiveWidthSpec = parentSpecWidth;
        int effectiveHeightSpec = parentSpecHeight;

        // Available size is reduced by twice the extra padding before the text view measures and
        // added back afterwards; EXACTLY 300 with padding 10 measures the text at 280 and reports
        // 300.
        if (parentWidthMode != View.MeasureSpec.UNSPECIFIED) {
            if (parentWidthMode == View.MeasureSpec.EXACTLY) {
                effectiveWidthSpec = View.MeasureSpec.makeMeasureSpec(parentWidth - (2 * padding), View.MeasureSpec.EXACTLY);
            } else if (parentWidthMode == View.MeasureSpec.AT_MOST) {
                effectiveWidthSpec = View.MeasureSpec.makeMeasureSpec(parentWidth - (2 * padding), View.MeasureSpec.AT_MOST);
            } else {
                effectiveWidthSpec = View.MeasureSpec.UNSPECIFIED;
            }
        }

        // AT_MOST with size 0 is treated as UNSPECIFIED so the text is not squeezed to zero
        // height.
        if (parentHeight != 0 || parentHeightMode != View.MeasureSpec.AT_MOST) {
            if (parentHeightMode != View.MeasureSpec.UNSPECIFIED) {
                if (parentHeightMode == View.MeasureSpec.EXACTLY) {
                    effectiveHeightSpec = View.MeasureSpec.makeMeasureSpec(parentHeight - (2 * padding), View.MeasureSpec.EXACTLY);
                } else if (parentHeightMode == View.MeasureSpec.AT_MOST) {
                    effectiveHeightSpec = View.MeasureSpec.makeMeasureSpec(parentHeight - (2 * padding), View.MeasureSpec.AT_MOST);
                } else {
                    effectiveHeightSpec = View.MeasureSpec.UNSPECIFIED;
                }
            }
        } else {
            effectiveHeightSpec = View.MeasureSpec.UNSPECIFIED;
        }
        super.onMeasure(effectiveWidthSpec, effectiveHeightSpec);
        setMeasuredDimension(getMeasuredWidth() + 2 * padding, getMeasuredHeight() + 2 *  padding);
    }

    /**
     * Read at the next draw; no redraw is requested here.
     */
    public void setInsertMode(boolean insertMode) {
        this.insertMode = insertMode;
    }

    public void setIsAtLineStart(boolean atStart) {
        // Reapplying the token adds or drops the leading space to match the new flag.
        atLineStart = atStart;
        if (phrasePart != null) {
            setPhrasePartAtom(phrasePart);
        }
    }

    public void setOrangeLine() {
        linePaint.setColor(ContextCompat.getColor(getContext(), R.color.cydelix_orange));
        this.invalidate();
    }

    /**
     * The grey colour shows at the next redraw, since this method does not invalidate.
     */
    public void setGreyLine() {
        linePaint.setColor(ContextCompat.getColor(getContext(), R.color.cydelix_grey));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Underlines are drawn before the text, so glyphs paint over them; one line is drawn per
        // laid-out text line at its bottom bound less the inset.
        if (insertMode) {
            int lines = getLineCount();
            Rect bb = lineBounds;
            Paint paint = linePaint;
            for (int i = 0; i < lines; ++i) {
                getLineBounds(i, bb);
                canvas.drawLine(bb.left, bb.bottom - lineInset, bb.right, bb.bottom - lineInset, paint);
            }
        }
        super.onDraw(canvas);
    }
}
