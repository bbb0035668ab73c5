/*
 * ButterKnife binding that attaches a debouncing click listener forwarding to onDownloadClicked,
 * but only if the layout has the download button. unbind detaches it and may run only once.
 */
package com.cydelix.mobile.android.core.presentation.app_update.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.cydelix.mobile.android.da.R;

public class AppMustUpdateView_ViewBinding implements Unbinder {
  private AppMustUpdateView target;
  private View downloadButton;

  public AppMustUpdateView_ViewBinding(AppMustUpdateView target, View view) {
    this.target = target;
      View downloadButtonView = view.findViewById(R.id.must_update_app_download_btn);
      // The button is optional: without it no listener is set and downloadButton stays null, which
      // unbind checks for.
      if (downloadButtonView != null) {
      this.downloadButton = downloadButtonView;
      downloadButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
              target.onDownloadClicked(clickedView);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    if (downloadButton != null) {
      downloadButton.setOnClickListener(null);
      downloadButton = null;
    }
  }
}
