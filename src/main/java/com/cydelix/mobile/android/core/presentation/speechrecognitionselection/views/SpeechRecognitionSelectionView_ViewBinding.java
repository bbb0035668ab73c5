/*
 * Connects the two section views under the source view to SpeechRecognitionSelectionView's
 * handlers: the enable section calls withMicrophoneButtonClicked and the disable section calls
 * withoutMicrophoneButtonClicked. Both lookups use Utils.findRequiredView, which throws if the
 * layout lacks the id, and unbind reverses the wiring exactly once.
 */
package com.cydelix.mobile.android.core.presentation.speechrecognitionselection.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydelix.mobile.android.da.R;

public class SpeechRecognitionSelectionView_ViewBinding implements Unbinder {
  private SpeechRecognitionSelectionView target;

  private View enableSectionView;

  private View disableSectionView;

  public SpeechRecognitionSelectionView_ViewBinding(final SpeechRecognitionSelectionView target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sr_selection_enable_section, "method 'withMicrophoneButtonClicked'");
    enableSectionView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a fast double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.withMicrophoneButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sr_selection_disable_section, "method 'withoutMicrophoneButtonClicked'");
    disableSectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.withoutMicrophoneButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null; clearing each listener releases the
    // anonymous listener that still references target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    enableSectionView.setOnClickListener(null);
    enableSectionView = null;
    disableSectionView.setOnClickListener(null);
    disableSectionView = null;

  }
}
