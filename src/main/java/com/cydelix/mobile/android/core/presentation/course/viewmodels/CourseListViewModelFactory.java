/*
 * Dagger factory that builds CourseListViewModelImpl from eleven providers. create wraps the
 * providers in a factory and get hands them to newInstance. newInstance calls get() on each
 * provider exactly once and passes the results to the view model constructor in the same order.
 * Field and parameter names do not match their types, so the type, not the name, tells which
 * dependency a slot carries. The position in the list is what links each provider to its
 * constructor argument.
 */
package com.cydelix.mobile.android.core.presentation.course.viewmodels;

import com.cydelix.mobile.android.core.appbase.factory.NavigationEvents;
import com.cydelix.mobile.android.core.domain.usecases.GetActiveCourseUseCase;
import com.cydelix.mobile.android.core.domain.usecases.GetCourseOverviewUseCase;
import com.cydelix.mobile.android.core.domain.usecases.IsUserPremiumUseCase;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;
import com.cydelix.mobile.android.core.presentation.courseoverview.commands.DisplayCourseOverviewListScreenCommand;
import com.cydelix.mobile.android.core.presentation.lessonlist.d.LessonListCommand;
import com.cydelix.mobile.android.core.presentation.purchase.navigation.PurchaseNavigator;
import com.cydelix.mobile.android.core.presentation.utils.ResourceProvider;
import com.cydelix.mobile.android.di.PerformanceTraceFactory;

import dagger.internal.Factory;
import javax.inject.Provider;

final public class CourseListViewModelFactory implements Factory<CourseListViewModelImpl> {

    /**
     * Holds the GetActiveCourseUseCase provider despite its name; each field below is likewise
     * named differently from its type.
     */
    private final Provider<GetActiveCourseUseCase> courseRepositoryProvider;
    private final Provider<GetCourseOverviewUseCase> lessonRepositoryProvider;
    private final Provider<IsUserPremiumUseCase> userProgressProvider;
    private final Provider<LanguageCombinationUseCase> subscriptionProvider;
    private final Provider<LessonListCommand> lessonListViewModelProvider;
    private final Provider<DisplayCourseOverviewListScreenCommand> courseOverviewViewModelProvider;
    private final Provider<PurchaseNavigator> purchaseViewModelProvider;
    private final Provider<ResourceProvider> viewUtilsProvider;
    /**
     * Supplies a boxed Boolean that is resolved when newInstance runs, not when the factory is
     * built.
     */
    private final Provider<Boolean> flagProvider;
    private final Provider<PerformanceTraceFactory> appConfigProvider;
    private final Provider<NavigationEvents> appSettingsProvider;

    /**
     * Stores the providers without resolving any of them, so building the factory creates no
     * dependencies. They are only obtained when get or newInstance runs.
     */
    public CourseListViewModelFactory(Provider<GetActiveCourseUseCase> courseRepositoryProvider,
                                      Provider<GetCourseOverviewUseCase> lessonRepositoryProvider,
                                      Provider<IsUserPremiumUseCase> userProgressProvider,
                                      Provider<LanguageCombinationUseCase> subscriptionProvider,
                                      Provider<LessonListCommand> lessonListViewModelProvider,
                                      Provider<DisplayCourseOverviewListScreenCommand> courseOverviewViewModelProvider,
                                      Provider<PurchaseNavigator> purchaseViewModelProvider,
                                      Provider<ResourceProvider> viewUtilsProvider,
                                      Provider<Boolean> flagProvider,
                                      Provider<PerformanceTraceFactory> appConfigProvider,
                                      Provider<NavigationEvents> appSettingsProvider) {
        this.courseRepositoryProvider = courseRepositoryProvider;
        this.lessonRepositoryProvider = lessonRepositoryProvider;
        this.userProgressProvider = userProgressProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.lessonListViewModelProvider = lessonListViewModelProvider;
        this.courseOverviewViewModelProvider = courseOverviewViewModelProvider;
        this.purchaseViewModelProvider = purchaseViewModelProvider;
        this.viewUtilsProvider = viewUtilsProvider;
        this.flagProvider = flagProvider;
        this.appConfigProvider = appConfigProvider;
        this.appSettingsProvider = appSettingsProvider;
    }

    @Override
    public CourseListViewModelImpl get() {
        // Every get call produces a new CourseListViewModelImpl; whether its dependencies are
        // shared between calls depends on the providers passed in.
        return newInstance(courseRepositoryProvider,
                lessonRepositoryProvider,
                userProgressProvider,
                subscriptionProvider,
                lessonListViewModelProvider,
                courseOverviewViewModelProvider,
                purchaseViewModelProvider,
                viewUtilsProvider,
                flagProvider,
                appConfigProvider,
                appSettingsProvider);
    }

    /**
     * Each provider's result goes into the constructor slot at its position. For example, the
     * first provider yields GetActiveCourseUseCase, which becomes the first argument. All eleven
     * types are distinct, so a reordering that mismatches types fails to compile.
     */
    static public CourseListViewModelImpl newInstance(Provider<GetActiveCourseUseCase> courseRepositoryProvider,
                                                      Provider<GetCourseOverviewUseCase> lessonRepositoryProvider,
                                                      Provider<IsUserPremiumUseCase> userProgressProvider,
                                                      Provider<LanguageCombinationUseCase> subscriptionProvider,
                                                      Provider<LessonListCommand> lessonListViewModelProvider,
                                                      Provider<DisplayCourseOverviewListScreenCommand> courseOverviewViewModelProvider,
                                                      Provider<PurchaseNavigator> purchaseViewModelProvider,
                                                      Provider<ResourceProvider> viewUtilsProvider,
                                                      Provider<Boolean> flagProvider,
                                                      Provider<PerformanceTraceFactory> appConfigProvider,
                                                      Provider<NavigationEvents> appSettingsProvider) {
        // Providers are called in parameter order, so any side effects of resolving them happen in
        // that order too.
        return new CourseListViewModelImpl(courseRepositoryProvider.get(),
                lessonRepositoryProvider.get(),
                userProgressProvider.get(),
                subscriptionProvider.get(),
                lessonListViewModelProvider.get(),
                courseOverviewViewModelProvider.get(),
                purchaseViewModelProvider.get(),
                viewUtilsProvider.get(),
                flagProvider.get(),
                appConfigProvider.get(),
                appSettingsProvider.get());
    }

    /**
     * Static entry point used in place of the constructor; it does nothing beyond wrapping the
     * providers.
     */
    static public CourseListViewModelFactory create(Provider<GetActiveCourseUseCase> courseRepositoryProvider,
                                                    Provider<GetCourseOverviewUseCase> lessonRepositoryProvider,
                                                    Provider<IsUserPremiumUseCase> userProgressProvider,
                                                    Provider<LanguageCombinationUseCase> subscriptionProvider,
                                                    Provider<LessonListCommand> lessonListViewModelProvider,
                                                    Provider<DisplayCourseOverviewListScreenCommand> courseOverviewViewModelProvider,
                                                    Provider<PurchaseNavigator> purchaseViewModelProvider,
                                                    Provider<ResourceProvider> viewUtilsProvider,
                                                    Provider<Boolean> flagProvider,
                                                    Provider<PerformanceTraceFactory> appConfigProvider,
                                                    Provider<NavigationEvents> appSettingsProvider) {
        return new CourseListViewModelFactory(courseRepositoryProvider,
                lessonRepositoryProvider,
                userProgressProvider,
                subscriptionProvider,
                lessonListViewModelProvider,
                courseOverviewViewModelProvider,
                purchaseViewModelProvider,
                viewUtilsProvider,
                flagProvider,
                appConfigProvider,
                appSettingsProvider);
    }

}
