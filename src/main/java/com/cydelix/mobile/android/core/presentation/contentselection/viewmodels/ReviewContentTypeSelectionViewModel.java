/*
 * Contract between the review type selection screen and its logic. Observers follow a
 * ReviewContentTypeSelectionState, and startFlashcards and startWrite begin loading a session of
 * that type. setStatistics supplies the data and setLessonReadyCallbacks supplies the receiver of
 * the ready lesson; both should be set before a start call.
 */
package com.cydelix.mobile.android.core.presentation.contentselection.viewmodels;

import android.view.MenuItem;

import com.cydelix.mobile.android.core.appbase.BaseViewModel;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.data.entities.Statistics;
import com.cydelix.mobile.android.core.presentation.contentselection.models.ReviewContentTypeSelectionState;
import com.cydelix.mobile.android.core.presentation.home.HomeNavigator;

public interface ReviewContentTypeSelectionViewModel extends BaseViewModel {
  boolean onOptionsItemSelected(MenuItem item);

  void showLoading();

  void onStart();

  void addObserver(ObservableFieldObserver<ReviewContentTypeSelectionState> observer);

  void removeObserver(ObservableFieldObserver<ReviewContentTypeSelectionState> observer);

  void startFlashcards();

  void startWrite();

  void setStatistics(Statistics statistics);

  void setLessonReadyCallbacks(HomeNavigator homeNavigator);
}
