/*
 * Dagger-style factory for the onboarding final-page view model: it keeps two Providers and
 * resolves both only when a view model is built. A call to get goes through provideInstance to the
 * static provideViewModel, which passes the resolved command first and the use case second to the
 * constructor; create gives the same construction as the public constructor.
 */
package com.cydelix.mobile.android.core.presentation.hispaniconboarding.viewmodels;

import com.cydelix.mobile.android.core.domain.usecases.GetActiveCourseUseCase;
import com.cydelix.mobile.android.core.presentation.course.commands.DisplayCourseListCommand;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the final-page view model with a course-list command and the active-course use case
 * supplied through Providers.
 */
public final class HispanicOnboardingFinalPageViewModelFactory implements Factory<HispanicOnboardingFinalPageViewModelImpl> {
    private final Provider<DisplayCourseListCommand> displayCourseListCommandProvider;
    private final Provider<GetActiveCourseUseCase> getActiveCourseUseCaseProvider;

    /**
     * The first parameter is named provider but is stored as the course-list command Provider; the
     * argument order must match the fields it fills.
     */
    public HispanicOnboardingFinalPageViewModelFactory(Provider<DisplayCourseListCommand> provider,
                                                       Provider<GetActiveCourseUseCase> getActiveCourseUseCaseProvider) {
        this.displayCourseListCommandProvider = provider;
        this.getActiveCourseUseCaseProvider = getActiveCourseUseCaseProvider;
    }

    @Override 
    public HispanicOnboardingFinalPageViewModelImpl get() {
        return provideInstance();
    }

    public HispanicOnboardingFinalPageViewModelImpl provideInstance() {
        return provideViewModel(this.displayCourseListCommandProvider, this.getActiveCourseUseCaseProvider);
    }

    public static HispanicOnboardingFinalPageViewModelImpl provideViewModel(Provider<DisplayCourseListCommand> displayCourseListCommandProvider,
                                                                            Provider<GetActiveCourseUseCase> getActiveCourseUseCaseProvider) {
        // Each call asks both Providers again, so whether the two dependencies are shared or new
        // on each build depends on how those Providers were bound.
        return new HispanicOnboardingFinalPageViewModelImpl(displayCourseListCommandProvider.get(), getActiveCourseUseCaseProvider.get());
    }

    public static HispanicOnboardingFinalPageViewModelFactory create(Provider<DisplayCourseListCommand> displayCourseListCommandProvider,
                                                                     Provider<GetActiveCourseUseCase> getActiveCourseUseCaseProvider) {
        return new HispanicOnboardingFinalPageViewModelFactory(displayCourseListCommandProvider, getActiveCourseUseCaseProvider);
    }
}
