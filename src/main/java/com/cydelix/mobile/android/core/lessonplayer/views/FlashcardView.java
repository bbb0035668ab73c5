package com.cydelix.mobile.android.core.lessonplayer.views;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydelix.mobile.android.audio.events.ImageDescriptor;
import com.cydelix.mobile.android.core.common.media.utils.Images;
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;
import com.cydelix.mobile.android.core.domain.utils.ContextExtensionsKt;
import com.cydelix.mobile.android.core.lessonplayer.R;
import com.cydelix.mobile.android.core.lessonplayer.markup.MarkupText;
import com.cydelix.mobile.android.core.lessonplayer.trainer.Flip3dAnimation;

public class FlashcardView extends RelativeLayout implements View.OnClickListener {
    private PointF currentOffset;
    private PointF touchOrigin;
    private PointF startPoint;

    private long touchDownTime;
    private TrainerItem2 trainerItem;

    private FlashcardListener listener;
    /**
     * Touch starts disabled until setTouchEnabled(true); animateOff disables it again so a card
     * leaving the screen cannot be dragged.
     */
    private boolean touchDisabled = true;
    private final Images imageLoader;

    public FlashcardView(
            Context context,
            TrainerItem2 trainerItem,
            Images imageLoader
    ) {
        super(context);
        this.imageLoader = imageLoader;
        this.trainerItem = trainerItem;
        setupViews();
    }

    private void setupViews() {
        inflate(getContext(), R.layout.flashcard, this);
        if (trainerItem == null) {
            return;
        }
        ImageView flashcardImage = findViewById(R.id.flashcard_image);

        ImageDescriptor imageDescriptor = ImageDescriptor.createHomeScreenBackgroundImage(
                trainerItem.getImageId(),
                ContextExtensionsKt.isTablet(getContext()));

        imageLoader.load(imageDescriptor)
                .onto(flashcardImage);

        TextView refText = findViewById(R.id.flashcard_ref_text);
        refText.setText(new MarkupText(trainerItem.getReferenceText()).getDisplayText());
        TextView learnText = findViewById(R.id.flashcard_learn_text);
        learnText.setText(new MarkupText(trainerItem.getLearningText()).getDisplayText());

        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        timber.log.Timber.d("onClick");
        View refView = findViewById(R.id.flashcard_ref_text);
        View learnView = findViewById(R.id.flashcard_learn_text);
        refView.clearAnimation();
        learnView.clearAnimation();

        // The tapped state decides which side is shown after the flip, and the listener is told
        // before the flip animation starts.
        if (refView.getVisibility() == VISIBLE) {
            notifyRefShown();
            refView.setVisibility(INVISIBLE);
            learnView.setVisibility(VISIBLE);
        } else {
            notifyFlipBack();
            refView.setVisibility(VISIBLE);
            learnView.setVisibility(INVISIBLE);
        }

        flip();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchDisabled) {
            return false;
        }

        // A drag beyond one third of the width selects an answer. For example, on a 300 px wide
        // card, moving more than 100 px to the right marks it known.
        final float MARKER_THRESHOLD = 3.0f;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDownTime = System.currentTimeMillis();
                // Movement is tracked relative to the down point; startPoint holds the previous
                // offset so each translate animation continues from where the last one stopped.
                startPoint = new PointF(0, 0);
                touchOrigin = new PointF(event.getX(), event.getY());
                currentOffset = new PointF();
                break;
            case MotionEvent.ACTION_MOVE:
                currentOffset.set(event.getX() - touchOrigin.x, event.getY() - touchOrigin.y);
                TranslateAnimation a = new TranslateAnimation(startPoint.x, currentOffset.x, startPoint.y, currentOffset.y);
                a.setFillAfter(true);
                startAnimation(a);
                // This aliases the same PointF object, so the next currentOffset.set also moves
                // startPoint. Each later animation therefore starts at the new position.
                startPoint = currentOffset;
                if (currentOffset.x > getWidth() / MARKER_THRESHOLD) {
                    showMarker(true);
                } else if (-currentOffset.x > getWidth() / MARKER_THRESHOLD) {
                    showMarker(false);
                } else {
                    hideMarkers();
                }
                break;
            case MotionEvent.ACTION_UP:
            // A cancel is handled like a release, so a cancelled drag past the threshold still
            // counts as an answer.
            case MotionEvent.ACTION_CANCEL:
                if (currentOffset.x > getWidth() / MARKER_THRESHOLD) {
                    animateOff(startPoint.x, startPoint.y, true);
                } else if (-currentOffset.x > getWidth() / MARKER_THRESHOLD) {
                    animateOff(startPoint.x, startPoint.y, false);
                } else {
                    // detect tap manually
                    timber.log.Timber.d("down time: %s", System.currentTimeMillis() - touchDownTime);
                    // Since onTouchEvent consumes the events, a tap is recognized manually: a
                    // release within 100 ms that stays under the threshold counts as a tap and
                    // triggers onClick.
                    if (System.currentTimeMillis() - touchDownTime < 100) {
                        hideMarkers();
                        clearAnimation();
                        performClick();
                    } else {
                        // A slow release short of the threshold snaps the card back to its origin
                        // in 100 ms.
                        TranslateAnimation ba = new TranslateAnimation(startPoint.x, 0, startPoint.y, 0);
                        ba.setFillAfter(true);
                        ba.setDuration(100);
                        startAnimation(ba);
                        hideMarkers();
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Hides the marker indicating if the user decided to answer correctly (known) or not.
     * This gets triggered when the user swings the card a bit, but not enough to go off screen.
     */
    private void hideMarkers() {
        findViewById(R.id.flashcard_known).setVisibility(GONE);
        findViewById(R.id.flashcard_unknown).setVisibility(GONE);
    }

    /**
     * Shows the marker indicating if the user decided to answer correctly (known) or not.
     * @param known whether the 'known' marker is shown instead of the 'unknown' one
     */
    private void showMarker(boolean known) {
        findViewById(R.id.flashcard_known).setVisibility(known ? VISIBLE : GONE);
        findViewById(R.id.flashcard_unknown).setVisibility(known ? GONE : VISIBLE);
    }

    /**
     * The user has input something, so this Trainer view should be removed from the screen.
     */
    private void animateOff(float fromXDelta, float fromYDelta, final boolean known) {
        // Disable further touch
        touchDisabled = true;

        // The card goes off screen to the right or to the left.
        TranslateAnimation  a = new TranslateAnimation(
                Animation.ABSOLUTE,
                fromXDelta,
                Animation.RELATIVE_TO_PARENT,
                known ? +1.f : -1.f,
                Animation.ABSOLUTE,
                fromYDelta,
                Animation.ABSOLUTE,
                fromYDelta);
        // The card slides one parent width off to the side over 500 ms, keeping its vertical
        // offset, and then becomes GONE.
        a.setDuration(500);
        a.setFillAfter(true);
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(GONE);
                // The listener is only told the result after the card has left the screen.
                if (known) {
                    notifyKnown();
                } else {
                    notifyUnknown();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        startAnimation(a);
        // The flip-back notice is sent immediately, before the known or unknown result arrives at
        // the end of the animation.
        notifyFlipBack();
    }

    /**
     * Plays 'known' animation for the card
     */
    public void swipeKnown() {
        animateOff(0, 0, true);
    }

    /**
     * Plays 'unknown' animation for the card
     */
    public void swipeUnknown() {
        animateOff(0, 0, false);
    }

    /**
     * Register Flashcard callbacks for this view.
     * @param listener Callbacks
     */
    public void setFlashcardListener(FlashcardListener listener) {
        this.listener = listener;
    }

    /**
     * User swiped to right, so a correct answer.
     */
    private void notifyKnown() {
        if (listener != null) {
            listener.onDragEnd();
        }
    }

    /**
     * User swiped to left, so an incorrect answer.
     */
    private void notifyUnknown() {
        if (listener != null) {
            listener.onSwipedUnknown();
        }
    }

    /**
     * User pressed the card while the ref text was shown.
     */
    private void notifyRefShown() {
        if (listener != null) {
            listener.onReferenceShown();
        }
    }

    /**
     * The card was flipped back or swiped away.
     */
    private void notifyFlipBack() {
        if (listener != null) {
            listener.onFlippedBack();
        }
    }

    /**
     * Turns card over and turns over all of it's contained texts
     * back upside down.
     */
    public void flip() {
        // The card rotates 180 degrees around its center while each visible child counter-rotates
        // by -180 degrees, so the text is not shown mirrored.
        Flip3dAnimation flip = new Flip3dAnimation(
                0, 180,
                getWidth() / 2.f, getHeight() / 2.f);
        flip.setDuration(300);
        startAnimation(flip);

        View imageView = findViewById(R.id.flashcard_image);
        flipBack(imageView);

        View learnView = findViewById(R.id.flashcard_learn_text);
        if (learnView.getVisibility() == VISIBLE) {
            flipBack(learnView);
        }

        View refView = findViewById(R.id.flashcard_ref_text);
        if (refView.getVisibility() == VISIBLE) {
            flipBack(refView);
        }
    }

    private void flipBack(View v) {
        Flip3dAnimation backFlip = new Flip3dAnimation(
                0, -180,
                v.getWidth() / 2.f, v.getHeight() / 2.f);
        backFlip.setDuration(300);
        v.startAnimation(backFlip);
    }

    /**
     * Provides access to data displayed on this flashcard.
     * @return the Trainer item this flashcard is based on
     */
    public TrainerItem2 getTrainerItem() {
        return trainerItem;
    }

    /**
     * Allows to temporarily disable user interaction. (default is disabled)
     * @param enabled whether a Flashcard is touchable
     */
    public void setTouchEnabled(boolean enabled) {
        // A later animateOff sets touch back to disabled, so this must be called again for each
        // new interaction.
        touchDisabled = !enabled; // animateOff sets this back to true
    }

    /**
     * Callbacks for the user's interaction with a flashcard.
     */
    public interface FlashcardListener {
        /**
         * The Flashcard was swiped away as known.
         */
        void onDragEnd();

        /**
         * The Flashcard was swiped away as unknown.
         */
        void onSwipedUnknown();

        /**
         * The user pressed the card while the reference text was shown.
         */
        void onReferenceShown();

        /**
         * The card was flipped back or swiped away.
         */
        void onFlippedBack();
    }
}
