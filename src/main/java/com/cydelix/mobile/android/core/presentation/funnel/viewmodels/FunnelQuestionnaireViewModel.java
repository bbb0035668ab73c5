/*
 * Contract between the questionnaire screen and its view model: the screen supplies an
 * ActivityHost, registers observers for the current question index and the question text, gets the
 * listener for answer clicks, and forwards back presses and the request to open registration.
 */
package com.cydelix.mobile.android.core.presentation.funnel.viewmodels;

import com.cydelix.mobile.android.core.appbase.BaseViewModel;
import com.cydelix.mobile.android.core.appbase.host.ActivityHost;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.presentation.funnel.views.QuestionView;

public interface FunnelQuestionnaireViewModel extends BaseViewModel {

  void setRouter(ActivityHost router);

  void addSelectedAnswerObserver(ObservableFieldObserver<Integer> observer);

  QuestionView.OnQuestionClickedListener getSequenceListener();

  void addQuestionTextObserver(ObservableFieldObserver<String> observer);

  void openRegistration();

  boolean navigateBack();

  void onBackPressed();
}
