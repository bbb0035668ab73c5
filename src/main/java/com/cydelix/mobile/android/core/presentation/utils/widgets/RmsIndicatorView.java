/*
 * Horizontal level meter in which a white and a green circle slide to a position given as a
 * fraction of the view's width. A center section is marked selected while the green circle's
 * animated position lies over it. init() inflates rms_view, binds the three children through
 * ButterKnife and waits for the first global layout. That layout pass records the white circle's
 * width and shifts its left margin. Before layout, getWidth() and circleWidth are both 0, so every
 * setRms value clamps to position 0.
 */
package com.cydelix.mobile.android.core.presentation.utils.widgets;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydelix.mobile.android.da.R;

public class RmsIndicatorView
    extends ConstraintLayout {

  @BindView(R.id.rms_center_section)
  View centerSection;

  @BindView(R.id.rms_circle_green)
  View circleGreen;

  @BindView(R.id.rms_circle_white)
  View circleWhite;

  /**
   * Width of the white circle, read once in the first layout pass; used to clamp positions and to
   * find a circle's center.
   */
  private int circleWidth;

  public RmsIndicatorView(Context context) {
    super(context);
    init();
  }

  public RmsIndicatorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public RmsIndicatorView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    inflate(getContext(), R.layout.rms_view, this);
    ButterKnife.bind(this);
    setupLayoutListener();
  }

  private void setupLayoutListener() {
    // circleWhite is marked selected once here; nothing else in this class changes its selection.
    circleWhite.setSelected(true);

    getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // Removing the listener first makes this block run only after the first layout pass.
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        circleWidth = circleWhite.getWidth();

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) circleWhite.getLayoutParams();
        // For example, a centerSection left of 120 px gives a left margin of -120, moving
        // circleWhite's layout position 120 px to the left.
        layoutParams.leftMargin = -centerSection.getLeft();
        circleWhite.requestLayout();
      }
    });
  }

  public void setRms(float rmsFraction) {
    // Example with width 400 and circleWidth 20: fraction 0.5 gives 200, 1.2 gives 480 clamped to
    // 380, and -0.1 gives -40 clamped to 0.
    float rmsPosition = rmsFraction * getWidth();

    // contain the dot within layout bounds
    rmsPosition = Math.max(rmsPosition, 0);
    rmsPosition = Math.min(rmsPosition, getWidth() - circleWidth);

    ObjectAnimator anim1 = ObjectAnimator.ofFloat(circleWhite, "translationX", rmsPosition);
    // Both circles move to the same translationX, but only the green animator drives the center
    // section's selection.
    ObjectAnimator anim2 = ObjectAnimator.ofFloat(circleGreen, "translationX", rmsPosition);

    anim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value is the green circle's current translationX, so the selection is
        // updated on every frame.
        updateSelection((float) animation.getAnimatedValue());
      }
    });

    AnimatorSet animSetXY = new AnimatorSet();
    animSetXY.setInterpolator(new AccelerateDecelerateInterpolator());
    // Both circles glide to the target over 200 ms with an accelerate-then-decelerate curve.
    animSetXY.setDuration(200);
    animSetXY.playTogether(anim2, anim1);
    animSetXY.start();
  }

  /**
   * circleWidth / 2 is integer division. With circleWidth 20 and centerSection spanning 120 to
   * 200: position 110 gives 120 > 120, false, so it is deselected. 111 gives 121 > 120 and 111 <
   * 200, so it is selected. 200 fails the second test, so it is deselected.
   */
  private void updateSelection(float position) {
    // Consider the circle over the center section if its center x point is over the center
    // section.
    if (position + circleWidth / 2 > centerSection.getLeft()
        && position < centerSection.getRight()) {
      centerSection.setSelected(true);
    } else {
      centerSection.setSelected(false);
    }
  }
}
