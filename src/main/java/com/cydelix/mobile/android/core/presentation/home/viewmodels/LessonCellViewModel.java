/*
 * Declares the contract for one home-screen lesson cell: a lesson context is given through with(),
 * LessonCellState changes reach registered observers, taps arrive through the button click
 * listener, and navigation and errors go to the navigator and error consumer set here.
 */
package com.cydelix.mobile.android.core.presentation.home.viewmodels;

import android.view.View;

import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.domain.models.LessonContextModel;
import com.cydelix.mobile.android.core.presentation.base.models.UiError;
import com.cydelix.mobile.android.core.presentation.home.HomeNavigator;
import com.cydelix.mobile.android.core.presentation.home.download.LessonCellState;

import io.reactivex.functions.Consumer;

public interface LessonCellViewModel {
    /**
     * LessonCellViewModelImpl returns the same instance for chaining, and its onAttachedToWindow
     * throws IllegalStateException if this was never called.
     */
    LessonCellViewModel with(LessonContextModel lessonContext);

    void dispose();

    void addObserver(ObservableFieldObserver<LessonCellState> observer);

    void setNavigator(HomeNavigator navigator);

    void setErrorConsumer(Consumer<UiError> errorConsumer);

    void removeObserver(ObservableFieldObserver<LessonCellState> observer);

    void onAttachedToWindow();

    View.OnClickListener getButtonClickListener();
}
