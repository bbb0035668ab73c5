/*
 * Connects LegalPageView's webView field to the legal_webview child of the source view, and sets
 * it back to null on unbind.
 */
package com.cydelix.mobile.android.core.presentation.settings.view;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydelix.mobile.android.da.R;

public class LegalPageView_ViewBinding implements Unbinder {
  private LegalPageView target;

  public LegalPageView_ViewBinding(LegalPageView target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.legal_webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    LegalPageView target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
