/*
 * Dagger factory for CourseOverviewListViewModelImpl that holds seven providers, one for each
 * argument newInstance passes to the view model. create and the constructor only store the
 * providers, and nothing is resolved until get, which goes through createInstance to the static
 * newInstance. There every provider is asked for its value once, in parameter order, and a new
 * view model is built, so each get returns a separate instance.
 */
package com.cydelix.mobile.android.core.presentation.courseoverview.viewmodels;

import com.cydelix.mobile.android.core.appbase.factory.NavigationEvents;
import com.cydelix.mobile.android.core.domain.usecases.GetGraphUseCase;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;
import com.cydelix.mobile.android.core.presentation.course.commands.DisplayCourseListCommand;
import com.cydelix.mobile.android.core.presentation.utils.ResourceProvider;
import com.cydelix.mobile.android.di.PerformanceTraceFactory;

import dagger.internal.Factory;

public final class CourseOverviewListViewModelFactory implements Factory {
    private final javax.inject.Provider<GetGraphUseCase> courseProvider;

    /**
     * Supplies the boolean constructor argument; it arrives boxed and is unboxed in newInstance.
     */
    private final javax.inject.Provider<Boolean> offlineModeProvider;

    private final javax.inject.Provider<ResourceProvider> utilsProvider;

    private final javax.inject.Provider<DisplayCourseListCommand> courseNavigatorProvider;

    private final javax.inject.Provider<BackCommand> errorHandlerProvider;

    private final javax.inject.Provider<PerformanceTraceFactory> trackerProvider;

    private final javax.inject.Provider<NavigationEvents> appStorageProvider;

    /**
     * Returns Object because the Factory interface is used without a type argument; createInstance
     * gives the concrete type.
     */
    @Override
    public Object get() {
        return createInstance();
    }

    /**
     * Keeps the providers as given; their order matches the parameter order of newInstance.
     */
    public CourseOverviewListViewModelFactory(javax.inject.Provider<GetGraphUseCase> courseProvider, javax.inject.Provider<Boolean> offlineModeProvider, javax.inject.Provider<ResourceProvider> utilsProvider, javax.inject.Provider<DisplayCourseListCommand> courseNavigatorProvider, javax.inject.Provider<BackCommand> errorHandlerProvider, javax.inject.Provider<PerformanceTraceFactory> trackerProvider, javax.inject.Provider<NavigationEvents> appStorageProvider) {

        this.courseProvider = courseProvider;
        this.offlineModeProvider = offlineModeProvider;
        this.utilsProvider = utilsProvider;
        this.courseNavigatorProvider = courseNavigatorProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.trackerProvider = trackerProvider;
        this.appStorageProvider = appStorageProvider;
    }

    public CourseOverviewListViewModelImpl createInstance() {
        return newInstance(courseProvider, offlineModeProvider, utilsProvider, courseNavigatorProvider, errorHandlerProvider, trackerProvider, appStorageProvider);
    }

    public static CourseOverviewListViewModelImpl newInstance(javax.inject.Provider<GetGraphUseCase> courseProvider, javax.inject.Provider<Boolean> offlineModeProvider, javax.inject.Provider<ResourceProvider> utilsProvider, javax.inject.Provider<DisplayCourseListCommand> courseNavigatorProvider, javax.inject.Provider<BackCommand> errorHandlerProvider, javax.inject.Provider<PerformanceTraceFactory> trackerProvider, javax.inject.Provider<NavigationEvents> appStorageProvider) {
        // booleanValue() unboxes the provided Boolean, so a provider that returns null makes this
        // throw NullPointerException before the view model is constructed.
        return new CourseOverviewListViewModelImpl(courseProvider.get(), offlineModeProvider.get().booleanValue(), utilsProvider.get(), courseNavigatorProvider.get(), errorHandlerProvider.get(), trackerProvider.get(), appStorageProvider.get());
    }

    /**
     * Static entry point that wraps the providers without calling any of them, so building the
     * factory resolves no dependency.
     */
    public static CourseOverviewListViewModelFactory create(javax.inject.Provider<GetGraphUseCase> courseProvider, javax.inject.Provider<Boolean> offlineModeProvider, javax.inject.Provider<ResourceProvider> utilsProvider, javax.inject.Provider<DisplayCourseListCommand> courseNavigatorProvider, javax.inject.Provider<BackCommand> errorHandlerProvider, javax.inject.Provider<PerformanceTraceFactory> trackerProvider, javax.inject.Provider<NavigationEvents> appStorageProvider) {
        return new CourseOverviewListViewModelFactory(courseProvider, offlineModeProvider, utilsProvider, courseNavigatorProvider, errorHandlerProvider, trackerProvider, appStorageProvider);
    }
}
