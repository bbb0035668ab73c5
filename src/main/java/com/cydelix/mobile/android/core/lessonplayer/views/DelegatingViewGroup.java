/*
 * An abstract view group for answer input. It reports to a Delegate held through a WeakReference,
 * so the group does not keep its listener alive. Subclasses are set up with a button container,
 * the languages and a puzzle flag, take a MarkupText phrase with a hint, and report checks, text
 * changes, submissions and drag ends through the Delegate.
 */
package com.cydelix.mobile.android.core.lessonplayer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.cydelix.mobile.android.core.lessonplayer.markup.MarkupText;

import java.lang.ref.WeakReference;

abstract public class DelegatingViewGroup extends ViewGroup {

  protected WeakReference<Delegate> delegateRef;

  public DelegatingViewGroup(Context context) {
    super(context);
  }

  public DelegatingViewGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public DelegatingViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  abstract public void setup(ViewGroup solutionButtonContainer, String courseLanguage,
                             String localeCode, boolean usePuzzleHelper);

  abstract public void setPhrase(MarkupText text, String hint, boolean randomize);

  abstract public void reset();

  abstract public MarkupText getPhrase();

  /**
   * Returns null once the delegate has been collected; setDelegate must run first, because
   * delegateRef starts as null.
   */
  public Delegate getDelegate() {
    return delegateRef.get();
  }

  public void setDelegate(Delegate delegate) {
    delegateRef = new WeakReference<>(delegate);
  }

  public interface Delegate {
    void onAnswerChecked(final int itemsLeft, final boolean isSolved);
    void onTextChangedWithExtra(final String textWithTokens, final String hintWithTokens,
                                final String currentExtra);
    void onTextChanged(final String textWithTokens, final String hintWithTokens);
    void onTextSubmittedWithExtra(final String textWithTokens, final String hintWithTokens,
                                  final String currentExtra);
    void onTextSubmitted(final String textWithTokens, final String hintWithTokens);
    void onDragEnd();
  }
}
