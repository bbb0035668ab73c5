/*
 * Arranges child buttons into centered, wrapping rows, and shakes a button with a red tint to flag
 * a wrong choice. onMeasure simulates the row wrapping to size its height, using the tallest child
 * for every row. onLayout repeats the wrapping: it places each child provisionally, then re-places
 * each finished row centered through layoutRow and layoutLine. The layout starts GONE and is
 * toggled by show and hide, and hide also drops every child. Subclasses fill the shared
 * childViews, errorCount and listener fields, and set layoutPending after swapping children so the
 * next layout pass is not skipped.
 */
package com.cydelix.mobile.android.core.lessonplayer.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.cydelix.mobile.android.core.common.util.DeviceScreenUtils;
import com.cydelix.mobile.android.core.common.device.DensityUtils;
import com.cydelix.mobile.android.core.lessonplayer.trainer.ShakeAnimation;
import com.cydelix.mobile.android.da.R;

import java.util.List;

public abstract class BaseButtonLayout extends ViewGroup implements View.OnClickListener {

    private int horizontalSpacing;
    private int verticalSpacing;

    protected int horizontalPadding;
    protected int verticalPadding;

    private int edgeMargin;

    protected List<View> childViews;

    protected int errorCount;

    protected ChoiceListener listener;

    protected boolean layoutPending = false;

    public BaseButtonLayout(Context context) {
        super(context);
        init();
    }

    /**
     * Spacing is density-scaled: 10dp horizontally everywhere. Tablets get 10dp vertical spacing,
     * a 20dp edge margin and 30dp vertical button padding. Phones get 5dp vertical spacing, a 15dp
     * edge margin and vertical padding equal to the horizontal padding.
     */
    private void init() {
        setVisibility(View.GONE);

        // padding between horizontal buttons
        int px = DensityUtils.toPixels(10, getContext());
        horizontalPadding = px;
        horizontalSpacing = px;

        if (DeviceScreenUtils.isTablet(getContext())) {
            verticalSpacing = px;
            edgeMargin = DensityUtils.toPixels(20, getContext());

            verticalPadding = DensityUtils.toPixels(30, getContext());
        } else {
            verticalSpacing = DensityUtils.toPixels(5, getContext());
            edgeMargin = DensityUtils.toPixels(15, getContext());

            verticalPadding = horizontalPadding;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // With an unspecified dimension, the size already set by super.onMeasure is kept and no
        // wrapping is computed.
        if (widthMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.UNSPECIFIED) return;

        // Children are measured unconstrained so each reports its natural button size.
        int childWidthSpecs = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int childHeightSpecs = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        // infer maximum child height
        int h = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            child.measure(childWidthSpecs, childHeightSpecs);
            h = Math.max(h, child.getMeasuredHeight());
        }

        // measure my height
        int left = edgeMargin;
        // One row costs spacing above and below plus the tallest child, and each wrap adds
        // verticalSpacing + h. With h=40 and spacing 10, one row gives 60 and two rows give 110.
        int top = verticalSpacing * 2 + h;

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            int childWidth = child.getMeasuredWidth();

            // The left > edgeMargin test keeps at least one child on every row, even a child wider
            // than the layout.
            if (left + childWidth + edgeMargin > width && left > edgeMargin) {
                left = edgeMargin;
                top += verticalSpacing + h;
            }

            left += childWidth + horizontalSpacing;
        }

        height = top;

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // A pass is skipped only when the bounds are unchanged and no subclass has flagged new
        // content.
        if (!changed && !layoutPending) return;
        layoutPending = false;

        int right = r - l;
        int left = edgeMargin;
        int top = verticalSpacing;

        int startLineAt = 0;

        // tallest child, as used for the row step in onMeasure
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            rowHeight = Math.max(rowHeight, getChildAt(i).getMeasuredHeight());
        }

        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();

            // check line width = left - spacing
            if (left + width + edgeMargin > right && left > edgeMargin) {
                // The row's content width excludes the trailing spacing and the leading margin.
                // For example, with margin 15, spacing 10 and two 100px children, left ends at
                // 235, giving 235-10-15 = 210.
                layoutRow(right, startLineAt, i - 1, left - horizontalSpacing - edgeMargin, top);
                left = edgeMargin;
                top += verticalSpacing + rowHeight;
                startLineAt = i;
            }

            // layout child
            view.layout(left, top, left + width, top + height);
            left += width + horizontalSpacing;
        }

        // Lays out the last row. With no children, end is -1 and layoutLine places nothing.
        layoutRow(right, startLineAt, getChildCount() - 1, left - horizontalSpacing - edgeMargin, top);
    }

    private void layoutRow(int containerWidth, int start, int end, int contentWidth, int top) {
        // Centers the row: a 400px container with 210px of content starts at 95.
        int left = (containerWidth - contentWidth) / 2;
        layoutLine(containerWidth, start, end, left, top);
    }

    private void layoutLine(int containerWidth, int start, int end, int left, int top) {
        for (int i = start; i <= end; i++) {
            View view = getChildAt(i);
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();

            // protect margin
            left = Math.max(left, edgeMargin);

            // An oversized child is clipped so it never crosses the right edge margin.
            int right = Math.min(left + width, containerWidth - edgeMargin);
            int bottom = top + height;
            view.layout(left, top, right, bottom);
            left += width + horizontalSpacing;
        }
    }

    protected void flashError(final View view) {
        Animation shakeAnimation = new ShakeAnimation(view.getHeight() / 24, 12);
        shakeAnimation.setDuration(1000);
        // Keeps the final animation transform applied after the shake ends.
        shakeAnimation.setFillAfter(true);
        shakeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The red tint lasts only for the animation's duration; onAnimationEnd clears it.
                view.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_red), PorterDuff.Mode.MULTIPLY);
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.getBackground().clearColorFilter();
            }
        });
        view.startAnimation(shakeAnimation);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        // Children are removed, so a subclass must add new ones before the next show.
        removeAllViews();

        setVisibility(View.GONE);
    }

    public ChoiceListener getListener() {
        return listener;
    }

    public void setListener(ChoiceListener listener) {
        this.listener = listener;
    }

    /**
     * Receives answer outcomes as a normalized token plus the segment's original text, and
     * per-part progress as a child's tag and the current error count.
     */
    interface ChoiceListener {

        void onWrongAnswer(String ok, String err);

        void onCorrectAnswer(String ok, String err);

        void onPartChecked(int viewId, int errorCount);
    }
}
