/*
 * Button that collapses its text toward the spinner's width and shows a spinner, or expands back.
 * A TextView and a ProgressBar come from spinner_button. startSpinning() and stopSpinning() flip
 * between IDLE and SPINNING and run a 100 ms animation that scales the text horizontally and fades
 * it. The spinner becomes visible at the end of a collapse and invisible at the end of an expand.
 * onSizeChanged stores the width and replays the current state with duration 0, so an initial
 * state read from XML takes effect once the size is known. Until then width is 0, and both
 * createAnimator and alphaMapper divide by it.
 */
package com.cydelix.mobile.android.core.presentation.utils.widgets;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cydelix.mobile.android.da.R;

import io.reactivex.functions.Function;

import timber.log.Timber;

public class SpinnerButton
    extends ConstraintLayout {
  /**
   * With r = spinner width / button width, the result equals (p - r) / (1 - r). Example: a 400 px
   * button with an 80 px spinner gives r = 0.2, so collapsing to p = 0.2 gives alpha 0 and
   * expanding to p = 1 gives alpha 1.
   */
  private final Function<Float, Float> alphaMapper = new Function<Float, Float>() {
    @Override
    public Float apply(Float onePercent) throws Exception {
      final float ratio = progressBar.getWidth() / (float) width;
      // Linear mapping: 0 when the scale equals the spinner's width ratio, 1 at full width.
      return -1 / (ratio - 1) * (onePercent - ratio);
    }
  };

  private ProgressBar progressBar;
  private TextView textView;
  /**
   * Holds the most recently created animator; it is replaced on each state change.
   */
  private Animator animator;

  /**
   * Starts IDLE and may be overridden in initViews by the SpinnerButton styleable attribute at
   * index 1.
   */
  private State state = State.IDLE;

  private int width;

  public SpinnerButton(Context context) {
    this(context, null);
  }

  public SpinnerButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SpinnerButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(context, attrs);
  }


  private void initViews(Context context, AttributeSet attrs) {
      inflate(getContext(), R.layout.spinner_button, this);

    textView = (TextView) findViewById(R.id.spinnerbutton_text);
    progressBar = (ProgressBar) findViewById(R.id.spinnerbutton_spinner);

    // Without attrs, as when built in code, there is neither text nor an initial state to read, so
    // the state stays IDLE.
    if (attrs == null) {
      return;
    }

    CharSequence text = null;
    final int textAttr = android.R.attr.text;
    // A one-element attribute array, so index 0 below is android:text.
    TypedArray array = context.obtainStyledAttributes(attrs, new int[] {textAttr});
    try {
      text = array.getText(0);
    } finally {
      array.recycle();
    }

    array = context.obtainStyledAttributes(attrs, R.styleable.SpinnerButton, 0, 0);
    try {
      // The int is used as a State ordinal: 0 gives IDLE, 1 gives SPINNING, and any other value
      // throws ArrayIndexOutOfBoundsException.
      state = State.values()[array.getInt(1, State.IDLE.ordinal())];
    } finally {
      array.recycle();
    }

    if (text != null) {
      textView.setText(text);
    }
  }

  public void setText(CharSequence text) {
    textView.setText(text);
    invalidate();
    requestLayout();
  }

  public void setText(int resid) {
    textView.setText(resid);
    invalidate();
    requestLayout();
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    // The TextView also receives the enabled flag, since it draws the text and, through
    // setBackgroundResource, the background.
    textView.setEnabled(enabled);
  }

  @SuppressWarnings("SuspiciousNameCombination")
  @Override 
  protected void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
    super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
    // Every size change re-derives scale and alpha from the new width for the current state,
    // without animating.
    width = newWidth;

    // Apply view initial state without animation
    applyStateInstant(state);
  }

  @Override
  public void setBackgroundResource(int resid) {
    // The background is applied to the TextView instead of this layout.
    textView.setBackgroundResource(resid);
  }

  public void startSpinning() {
    // Repeated calls in the same state return early, so no new animation starts.
    if (state == State.SPINNING) {
      return;
    }
    state = State.SPINNING;
    applyStateAnimated(state);
  }

  public void stopSpinning() {
    if (state == State.IDLE) {
      return;
    }
    state = State.IDLE;
    applyStateAnimated(state);
  }

  private void animateToSpinning(long duration) {
    // Targets the spinner's width, so the text shrinks to the spinner's footprint; clicks are
    // disabled as soon as the animation starts.
    animator = createAnimator(textView, progressBar.getWidth(), duration);
    animator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        state = State.SPINNING;
        setClickable(false);
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        progressBar.setVisibility(VISIBLE);
      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
    animator.start();
  }

  private void animateToIdle(long duration) {
    // Targets the layout's full width, p = 1, so the text returns to scale 1 and alpha 1; clicks
    // are enabled again only when the animation ends.
    animator = createAnimator(textView, getWidth(), duration);
    animator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        state = State.IDLE;
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        progressBar.setVisibility(INVISIBLE);
        setClickable(true);
      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
    animator.start();
  }

  private Animator createAnimator(View view, int targetWidth, long duration) {
    // Target width as a fraction of the stored width; in the example above, 80 / 400 = 0.2.
    float percentNewToOldSize = targetWidth / (float) width;

    float alpha;
    try {
      alpha = alphaMapper.apply(percentNewToOldSize);
    } catch (Exception e) {
      Timber.e(e, "Failed to determine alpha");
      alpha = 0f;
    }

    // Collapsing with p = 0.2 animates scaleX from 0.8 to 0.2 and alpha from 1 to 0. Expanding
    // with p = 1 animates scaleX from 0 to 1 and alpha from 0 to 1.
    ObjectAnimator scale = ObjectAnimator.ofFloat(view, "scaleX",
        1 - percentNewToOldSize, percentNewToOldSize);

    ObjectAnimator visibility = ObjectAnimator.ofFloat(view, "alpha", 1 - alpha, alpha);

    AnimatorSet animation = new AnimatorSet();
    animation.playTogether(scale, visibility);
    animation.setDuration(duration);
    return animation;
  }

  private void applyStateInstant(State targetState) {
    applyState(targetState, 0);
  }

  private void applyStateAnimated(State targetState) {
    applyState(targetState, 100);
  }

  /**
   * The switch covers both State values, and duration 0 from applyStateInstant applies the end
   * values at once.
   */
  private void applyState(State targetState, long duration) {
    switch (targetState) {
      case IDLE: {
        animateToIdle(duration);
        break;
      }
      case SPINNING: {
        animateToSpinning(duration);
        break;
      }
    }
  }

  private enum State {
    IDLE,
    SPINNING
  }
}
