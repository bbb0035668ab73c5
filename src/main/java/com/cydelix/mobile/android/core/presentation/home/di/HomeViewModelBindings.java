/*
 * Contains one binding that returns a LessonCellViewModelImpl unchanged, typed as its
 * LessonCellViewModel interface, for the home factory to call.
 */
package com.cydelix.mobile.android.core.presentation.home.di;

import com.cydelix.mobile.android.core.presentation.home.viewmodels.LessonCellViewModel;
import com.cydelix.mobile.android.core.presentation.home.viewmodels.LessonCellViewModelImpl;

public class HomeViewModelBindings {
    static LessonCellViewModel asScreenViewModel(LessonCellViewModelImpl viewModel) {
        return viewModel;
    }
}
