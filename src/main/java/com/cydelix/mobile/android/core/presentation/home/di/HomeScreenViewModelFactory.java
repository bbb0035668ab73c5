/*
 * Supplies a LessonCellViewModel by taking a LessonCellViewModelImpl from its Provider and
 * returning it through HomeViewModelBindings.asScreenViewModel after a null check; get,
 * provideInstance and provideScreenViewModel all end in provideScreenViewModelFor.
 */
package com.cydelix.mobile.android.core.presentation.home.di;

import com.cydelix.mobile.android.core.presentation.home.viewmodels.LessonCellViewModel;
import com.cydelix.mobile.android.core.presentation.home.viewmodels.LessonCellViewModelImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeScreenViewModelFactory implements Factory<LessonCellViewModel> {
    private final Provider<LessonCellViewModelImpl> screenViewModelProvider;

    public HomeScreenViewModelFactory(Provider<LessonCellViewModelImpl> provider) {
        this.screenViewModelProvider = provider;
    }

    @Override 
    public LessonCellViewModel get() {
        return provideInstance();
    }

    public LessonCellViewModel provideInstance() {
        return provideScreenViewModel(this.screenViewModelProvider);
    }

    public static LessonCellViewModel provideScreenViewModel(Provider<LessonCellViewModelImpl> screenViewModelProvider) {
        // Each call asks the Provider anew, so whether cell view models are shared follows how
        // that Provider is bound.
        return provideScreenViewModelFor(screenViewModelProvider.get());
    }

    public static HomeScreenViewModelFactory create(Provider<LessonCellViewModelImpl> screenViewModelProvider) {
        return new HomeScreenViewModelFactory(screenViewModelProvider);
    }

    public static LessonCellViewModel provideScreenViewModelFor(LessonCellViewModelImpl viewModel) {
        // asScreenViewModel returns its argument, so only a null implementation makes checkNotNull
        // throw NullPointerException with this message.
        return Preconditions.checkNotNull(HomeViewModelBindings.asScreenViewModel(viewModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
