/*
 * Gives a SpeechRecognitionSelectionView its presenter by writing the view's package-private
 * field, so it must stay in that view's package.
 */
package com.cydelix.mobile.android.core.presentation.speechrecognitionselection.views;

import com.cydelix.mobile.android.core.presentation.speechrecognitionselection.presenter.SpeechRecognitionSelectionPresenter;

public final class SpeechRecognitionSelectionViewInjector {

    public static void inject(final SpeechRecognitionSelectionView view, final SpeechRecognitionSelectionPresenter presenter) {
        view.presenter = presenter;
    }
}
