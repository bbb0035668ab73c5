/*
 * Stacks a keyboard view vertically on a beige background, optionally under a HorizontalScrollView
 * that holds caller content, and forwards input, solution and feedback calls to that keyboard. The
 * first constructor builds either a puzzle helper or a custom keyboard without scrolling; the
 * second always uses the custom keyboard and wraps the given content. setTargetView must run
 * before activateKeyboard, which hides the system soft keyboard for the input's window before
 * showing this one.
 */
package com.cydelix.mobile.android.core.lessonplayer.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydelix.mobile.android.core.lessonplayer.R;
import com.cydelix.mobile.android.core.lessonplayer.markup.TextSegment;

/**
 * View group that holds a keyboard view, optionally below a horizontally scrollable content view
 */
public class KeyboardContainerView extends LinearLayout implements BaseKeyboardView.AnimatedView,
    SolutionEditText.BackButtonListener {

  private BaseKeyboardView keyboard;
  private TextView input;

  private ViewGroup scrollContent;
  private boolean wrapInScroll;

  public KeyboardContainerView(final Context context, final String courseLanguage,
                               final String localeCode, final boolean usePuzzle) {
    super(context);
    setupViews(courseLanguage, localeCode, usePuzzle);
  }

  public KeyboardContainerView(final Context context, final ViewGroup scrollContent,
                               final String courseLanguage, final String localeCode) {
    super(context);
    // Both fields are set before setupViews because setupViews reads them.
    this.scrollContent = scrollContent;
    wrapInScroll = true;
    setupViews(courseLanguage, localeCode, false);
  }

  private void setupViews(final String courseLanguage, final String localeCode, final boolean usePuzzle) {
    setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cydelix_beige));
    setOrientation(VERTICAL);

    if(wrapInScroll) {
      HorizontalScrollView scrollWrapper = new HorizontalScrollView(getContext());
      scrollWrapper.setLayoutParams(
          new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
      scrollWrapper.addView(scrollContent);
      addView(scrollWrapper);
    }

    if(usePuzzle) {
      keyboard = new PuzzleHelperKeyboard(getContext(), localeCode, this);
    } else {
      // wrapInScroll also serves as doneEnabled, so only the scrolling variant builds its layout
      // during construction; the other waits for setSolution.
      keyboard = new CustomKeyboardView(getContext(), wrapInScroll, courseLanguage, localeCode, this);

    }
    addView(keyboard);

  }

  public void setTargetView(SolutionEditText input) {
    this.input = input;
    keyboard.setTargetView(input);
    if(wrapInScroll) {
      // Only the scrolling variant listens for back, which hides the whole container; onTap shows
      // it again.
      input.setBackButtonPressedListener(this);
    }
  }

  public void setSolution(TextSegment solution) {
    keyboard.setSolution(solution);
  }

  public void setMainLayout(ViewGroup mainLayout) {
    mainLayout.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  public void activateKeyboard() {
    ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
        .hideSoftInputFromWindow(input.getWindowToken(), 0);
    // Keeps the input selectable, so it still shows a cursor while the system keyboard stays
    // hidden.
    input.setTextIsSelectable(true);
    keyboard.showKeyboard();
  }

  public void deactivateKeyboard() {
    keyboard.hideKeyboard();
  }

  public void refreshKeyboard() {
    keyboard.showView();
  }

  public void resetKeyboard() {
    keyboard.showErrorLayout();
  }

  @Override
  public void onTap() {
    setVisibility(View.VISIBLE);
  }

  @Override
  public void onBackPressed() {
    setVisibility(View.GONE);
  }

  public void showFeedback(boolean hasTypo) {
    keyboard.onStateChanged(hasTypo);
  }

  public void hideFeedback() {
    keyboard.onReset();
  }

}
