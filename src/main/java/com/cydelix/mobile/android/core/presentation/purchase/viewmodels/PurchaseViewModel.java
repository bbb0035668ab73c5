/*
 * Contract between the purchase screen and its view model. The view registers observers for the
 * options list and for the purchase outcome, load() starts fetching, purchase(),
 * retryVerification() and cancelPurchase() carry user actions, and destroy() ends the session.
 */
package com.cydelix.mobile.android.core.presentation.purchase.viewmodels;

import android.view.MenuItem;

import com.cydelix.mobile.android.core.appbase.BaseViewModel;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.presentation.purchase.models.PurchaseOptions;

public interface PurchaseViewModel extends BaseViewModel {

  enum PurchaseResult {
    PURCHASED,
    VERIFICATION_FAILED,
    OTHER_ERROR
  }

  void addOptionsObserver(ObservableFieldObserver<PurchaseOptions> observer);

  void addResultObserver(ObservableFieldObserver<PurchaseResult> observer);

  void load();

  void purchase(String sku, int period, String currency, float price);

  void retryVerification();

  void cancelPurchase();

  void destroy();

  boolean onOptionsItemSelected(MenuItem item);
}
