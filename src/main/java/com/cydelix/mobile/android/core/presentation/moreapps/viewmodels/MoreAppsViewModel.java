/*
 * The contract the More Apps view drives: on resume it attaches the adapter, adds an observer and
 * loads data; on pause it removes the observer and disposes; it also forwards menu and click
 * events.
 */
package com.cydelix.mobile.android.core.presentation.moreapps.viewmodels;

import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import com.cydelix.mobile.android.core.appbase.BaseViewModel;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.presentation.moreapps.models.MoreAppsUiModel;

public interface MoreAppsViewModel extends BaseViewModel {

  void dispose();

  void addObserver(ObservableFieldObserver<MoreAppsUiModel> observer);

  void removeObserver(ObservableFieldObserver<MoreAppsUiModel> observer);

  boolean handleMenuItem(MenuItem item);

  RecyclerView.Adapter<?> getAdapter();

  void loadLanguageCombinations();

  void onMultiLanguageAppClicked();

}
