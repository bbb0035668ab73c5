/*
 * ButterKnife binding for PurchaseView. The constructor finds each required child view in source
 * and assigns it to the target's fields, failing with the quoted field description if a view is
 * absent. It attaches a debouncing click listener that calls onPurchaseErrorButtonClicked, and
 * keeps that button so unbind can detach the listener. unbind clears the fields and may run only
 * once.
 */
package com.cydelix.mobile.android.core.presentation.purchase.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydelix.mobile.android.da.R;

public class PurchaseView_ViewBinding implements Unbinder {
  private PurchaseView target;

  private View purchaseErrorButtonView;

  public PurchaseView_ViewBinding(PurchaseView target, View source) {
    this.target = target;

    target.loadingSpinner = Utils.findRequiredView(source, R.id.purchase_screen_loading_spinner, "field 'loadingSpinner'");
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.purchase_screen_description, "field 'descriptionText'", TextView.class);
    target.setupErrorText = Utils.findRequiredView(source, R.id.purchase_screen_setup_error_text, "field 'setupErrorText'");
    target.purchaseErrorText = Utils.findRequiredView(source, R.id.purchase_screen_purchase_error_text, "field 'purchaseErrorText'");
    View view;
    view = Utils.findRequiredView(source, R.id.purchase_screen_purchase_error_button, "field 'purchaseErrorButton' and method 'onPurchaseErrorButtonClicked'");
    target.purchaseErrorButton = view;
    // The button is kept separately because unbind nulls the target's field before it removes the
    // listener.
    purchaseErrorButtonView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPurchaseErrorButtonClicked();
      }
    });
    target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.purchase_screen_button_container, "field 'buttonContainer'", ViewGroup.class);
    target.somethingWentWrong = Utils.findRequiredView(source, R.id.purchase_screen_something_went_wrong, "field 'somethingWentWrong'");
  }

  @Override
  public void unbind() {
    PurchaseView target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingSpinner = null;
    target.descriptionText = null;
    target.setupErrorText = null;
    target.purchaseErrorText = null;
    target.purchaseErrorButton = null;
    target.buttonContainer = null;
    target.somethingWentWrong = null;

    purchaseErrorButtonView.setOnClickListener(null);
    purchaseErrorButtonView = null;
  }
}
