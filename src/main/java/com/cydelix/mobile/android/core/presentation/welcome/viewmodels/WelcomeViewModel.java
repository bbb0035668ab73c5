/*
 * Contract between the welcome screen and its view model. It offers click listeners for the start,
 * login and hidden easter-egg views, hooks to add and remove WelcomeState observers, and onStart
 * and onStop lifecycle calls.
 */
package com.cydelix.mobile.android.core.presentation.welcome.viewmodels;

import android.view.View;

import com.cydelix.mobile.android.core.appbase.BaseViewModel;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.presentation.welcome.model.WelcomeState;

public interface WelcomeViewModel extends BaseViewModel {
    View.OnClickListener getStartClickListener();

    View.OnClickListener getLoginClickListener();

    View.OnClickListener getEasterEggClickListener();

    void addStateObserver(ObservableFieldObserver<WelcomeState> observer);

    void removeStateObserver(ObservableFieldObserver<WelcomeState> observer);

    void onStop();

    void onStart();
}
