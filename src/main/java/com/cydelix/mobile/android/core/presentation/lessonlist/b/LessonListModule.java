/*
 * Holds static binding methods that expose concrete lesson list types under the types their
 * consumers ask for. Each returns its argument unchanged, and the generated factories in this
 * package call them.
 */
package com.cydelix.mobile.android.core.presentation.lessonlist.b;

import com.cydelix.mobile.android.core.appbase.BaseViewModel;
import com.cydelix.mobile.android.core.presentation.lessonlist.adapters.LessonListAdapter;
import com.cydelix.mobile.android.core.presentation.lessonlist.adapters.LessonListAdapterView;
import com.cydelix.mobile.android.core.presentation.lessonlist.viewmodels.LessonListViewModelImpl;

public abstract class LessonListModule {

    static BaseViewModel provideViewModel(LessonListViewModelImpl viewModel) {
        return viewModel;
    }

    static LessonListAdapterView provideAdapterView(LessonListAdapter adapter) {
        return adapter;
    }
}
