/*
 * Base for custom on-screen keyboards that feed a SolutionEditText and switch between a keyboard
 * layout and an error layout with again and solution buttons. Visibility changes go through the
 * AnimatedView: showView slides it in, slideOut slides it out and then runs a listener, and
 * slideOutThen chains the slide-out, a layout rebuild and the slide-in. Subclasses build their
 * keys in setupKeyboardLayout and must set editText through setTargetView before any click reaches
 * onClick, which routes the done, back, solution and again buttons.
 */
package com.cydelix.mobile.android.core.lessonplayer.views;

import android.content.Context;
import android.graphics.Point;
import android.text.TextWatcher;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.cydelix.mobile.android.core.lessonplayer.R;
import com.cydelix.mobile.android.core.lessonplayer.markup.TextSegment;

import kotlin.jvm.functions.Function0;

public abstract class BaseKeyboardView extends RelativeLayout implements TextWatcher, View.OnClickListener {

    public interface AnimatedView {
        void startAnimation(Animation animation);
        void setVisibility(int visibility);
    }

    /**
     * Shared by all instances and loaded lazily with the context of the first caller, so every
     * slide-in reuses one Animation object.
     */
    private static Animation slideInAnimation;
    private AnimatedView animatedView;
    /**
     * Shared slide-out animation; slideOut replaces its listener on every call, so only the most
     * recent listener fires.
     */
    private static Animation slideOutAnimation;
    private View solutionButton;
    private View againButton;
    private final Point screenSize = new Point();

    /**
     * When true, the done button checks the input even if the field is empty.
     */
    protected boolean doneEnabled = false;
    protected TextSegment solution;

    protected AutoResizeTextView doneButton;
    protected SolutionEditText editText;

    protected int screenHeight;

    public BaseKeyboardView(Context context, AnimatedView animatedView) {
        super(context);
        this.animatedView = animatedView;
    }

    void showView() {
        if (animatedView != null) {
            animatedView.setVisibility(VISIBLE);
            animatedView.startAnimation(getSlideInAnimation());
        }
    }

    /**
     * With no AnimatedView, the listener's onAnimationEnd is called directly, so follow-up work
     * such as a layout rebuild still happens.
     */
    protected void slideOut(Animation.AnimationListener onSlideOutFinished) {
        Animation animation = getSlideOutAnimation();
        animation.setAnimationListener(onSlideOutFinished);

        if (animatedView != null) {
            animatedView.startAnimation(animation);
        } else if (onSlideOutFinished != null) {
            onSlideOutFinished.onAnimationEnd(animation);
        }
    }

    protected void hideView() {
        slideOut(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (animatedView != null) {
                    animatedView.setVisibility(GONE);
                }
            }
        });
    }

    /**
     * Runs action after the slide-out ends, then slides the rebuilt view back in; the return value
     * of action is ignored.
     */
    protected void slideOutThen(final Function0<Void> action) {
        slideOut(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                action.invoke();
                showView();
            }
        });
    }

    /**
     * Returns Void so a builder fits Function0<Void> as a method reference in slideOutThen;
     * callers ignore the value.
     */
    protected abstract Void setupKeyboardLayout();

    /**
     * Replaces all children with the error layout and wires both of its buttons to onClick; the
     * height becomes wrap-content so the error layout does not keep a height set by a keyboard
     * layout.
     */
    protected Void setupErrorLayout() {
        removeAllViews();
        inflate(getContext(), R.layout.keyboard_error_repeat, this);
        againButton = findViewById(R.id.keyboard_again_button);
        solutionButton = findViewById(R.id.keyboard_solution_button);
        againButton.setOnClickListener(this);
        solutionButton.setOnClickListener(this);
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        return null;
    }

    abstract void showKeyboard();

    abstract void hideKeyboard();

    abstract void setSolution(TextSegment solution);

    abstract void setTargetView(SolutionEditText view);

    protected void setupDoneButton(boolean match) {
    }

    void onStateChanged(boolean canSend) {
    }

    void onReset() {
    }

    /**
     * Returns the height of the default display in pixels, reusing screenSize to receive it.
     */
    protected int getScreenHeight() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getSize(screenSize);
        return screenSize.y;
    }

    void showErrorLayout() {
        // Slides the keyboard out, swaps in the error layout, then slides it back in.
        slideOutThen(this::setupErrorLayout);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.keyboard_done_button) {
            // An empty field with done disabled gets a hint instead of an evaluation, and showHint
            // counts that as a mistake.
            if (doneEnabled || editText.getText().length() > 0) {
                editText.checkInput();
            } else {
                editText.showHint();
                setupDoneButton(false);
            }
        } else if (id == R.id.puzzle_helper_keyboard_done) {
            editText.checkInput();
        } else if (id == R.id.keyboard_back_button || id == R.id.puzzle_helper_keyboard_back) {
            int selectionStart = editText.getSelectionStart();
            int selectionEnd = editText.getSelectionEnd();
            // With no selection, deletes the character before the cursor; with a selection,
            // deletes the selected range.
            if (selectionStart == selectionEnd && selectionStart > 0) {
                --selectionStart;
            }

            // delete both halves of a surrogate pair
            if (selectionStart > 0 && Character.isLowSurrogate(editText.getText().charAt(selectionStart))) {
                --selectionStart;
            }

            editText.getText().delete(selectionStart, selectionEnd);
        } else if (id == R.id.keyboard_solution_button) {
            // Detaching both buttons first means repeat taps during the slide-out do nothing.
            solutionButton.setOnClickListener(null);
            againButton.setOnClickListener(null);
            hideView();
            editText.showSolution();
        } else if (id == R.id.keyboard_again_button) {
            solutionButton.setOnClickListener(null);
            againButton.setOnClickListener(null);
            // The text is cleared and the field reactivated at once, while the keyboard rebuild
            // waits for the slide-out to finish.
            slideOutThen(this::setupKeyboardLayout);
            editText.setText(null);
            editText.setActiveState();
        }
    }

    private Animation getSlideInAnimation() {
        if (slideInAnimation == null) {
            slideInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_bottom);
        }
        return slideInAnimation;
    }

    private Animation getSlideOutAnimation() {
        if (slideOutAnimation == null) {
            slideOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_to_bottom);
        }
        return slideOutAnimation;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }
}
