/*
 * Extends ViewFlipper so each showNext slides the current child out to the left and the next one
 * in from the right, then drops the old child. The in-animation's end callback posts that removal,
 * notifies the TrainerChangedListener and records the shown view's class name with Crashlytics. A
 * listener must be set before the first slide ends, because it is called without a null check.
 */
package com.cydelix.mobile.android.core.lessonplayer.trainer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

public class LinearFlipper extends ViewFlipper implements Animation.AnimationListener {
	private TrainerChangedListener trainerChangedListener;

	public LinearFlipper(final Context context) {
		super(context);
	}

	public LinearFlipper(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void showNext() {
		final Animation inAnim = createInAnimation();
		// Only the in-animation gets this listener, so end handling runs once per flip.
		inAnim.setAnimationListener(this);
		setInAnimation(inAnim);
		setOutAnimation(createOutAnimation());
		super.showNext();
	}

	private void removeFirstView() {
		// Animations are cleared first, so removing child 0 and resetting to index 0 does not
		// replay a slide.
		setInAnimation(null);
		setOutAnimation(null);
		super.removeViewAt(0);
		super.setDisplayedChild(0);
	}

	private Animation createInAnimation() {
		// Starts 1.2 parent widths to the right, fully off-screen, and ends in place after 500 ms.
		final TranslateAnimation transAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1.2f,
				Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
		transAnim.setDuration(500);
		transAnim.setInterpolator(new AccelerateInterpolator());

		return transAnim;
	}

	private Animation createOutAnimation() {
		final TranslateAnimation transAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0,
				Animation.RELATIVE_TO_PARENT, -1.2f, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
		transAnim.setDuration(500);
		transAnim.setInterpolator(new AccelerateInterpolator());

		return transAnim;
	}

	@Override
	public void onAnimationEnd(final Animation animation) {
		// Posted, so removal runs after this callback; getCurrentView below still returns the
		// incoming view.
		post(this::removeFirstView);

		trainerChangedListener.onTrainerChanged();
		com.crashlytics.android.Crashlytics.getInstance().core
				.setString("CurrentView", getCurrentView().getClass().getSimpleName());
	}

	@Override
	public void onAnimationRepeat(final Animation animation) {
		// not needed
	}

	@Override
	public void onAnimationStart(final Animation animation) {
		// not needed
	}

	public void setTrainerChangedListener(final TrainerChangedListener listener) {
		this.trainerChangedListener = listener;
	}

	interface TrainerChangedListener {
		void onTrainerChanged();
	}
}
