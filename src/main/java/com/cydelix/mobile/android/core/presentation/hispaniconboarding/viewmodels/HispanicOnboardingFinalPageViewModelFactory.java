package com.cydelix.mobile.android.core.presentation.hispaniconboarding.viewmodels;

import com.cydelix.mobile.android.core.presentation.course.commands.DisplayCourseListCommand;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the final-page view model with a course-list command supplied through a Provider.
 */
public final class HispanicOnboardingFinalPageViewModelFactory implements Factory<HispanicOnboardingFinalPageViewModelImpl> {
    private final Provider<DisplayCourseListCommand> displayCourseListCommandProvider;

    public HispanicOnboardingFinalPageViewModelFactory(Provider<DisplayCourseListCommand> provider) {
        this.displayCourseListCommandProvider = provider;
    }

    @Override 
    public HispanicOnboardingFinalPageViewModelImpl get() {
        return provideInstance();
    }

    public HispanicOnboardingFinalPageViewModelImpl provideInstance() {
        return provideViewModel(this.displayCourseListCommandProvider);
    }

    /**
     * Resolves the command at call time and creates a fresh view model on each call.
     */
    public static HispanicOnboardingFinalPageViewModelImpl provideViewModel(Provider<DisplayCourseListCommand> displayCourseListCommandProvider) {
        return new HispanicOnboardingFinalPageViewModelImpl(displayCourseListCommandProvider.get());
    }

    public static HispanicOnboardingFinalPageViewModelFactory create(Provider<DisplayCourseListCommand> displayCourseListCommandProvider) {
        return new HispanicOnboardingFinalPageViewModelFactory(displayCourseListCommandProvider);
    }
}
