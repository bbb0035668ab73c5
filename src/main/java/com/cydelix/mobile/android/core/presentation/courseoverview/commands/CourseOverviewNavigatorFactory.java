/*
 * Dagger factory that builds DisplayCourseOverviewListScreenCommandImpl objects from a Navigator
 * provider. create only wraps the provider, and get and createNavigator both delegate to the
 * static newInstance, so each call builds a new command.
 */
package com.cydelix.mobile.android.core.presentation.courseoverview.commands;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;

public final class CourseOverviewNavigatorFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Navigator> navigatorProvider;

    @Override
    public Object get() {
        return createNavigator();
    }

    public CourseOverviewNavigatorFactory(javax.inject.Provider<Navigator> navigatorProvider) {

        this.navigatorProvider = navigatorProvider;
    }

    public DisplayCourseOverviewListScreenCommandImpl createNavigator() {
        return newInstance(navigatorProvider);
    }

    public static DisplayCourseOverviewListScreenCommandImpl newInstance(javax.inject.Provider<Navigator> navigatorProvider) {
        // The provider is read here and not in the constructor, so each built command gets the
        // Navigator the provider hands out at that moment.
        return new DisplayCourseOverviewListScreenCommandImpl(navigatorProvider.get());
    }

    public static CourseOverviewNavigatorFactory create(javax.inject.Provider<Navigator> navigatorProvider) {
        return new CourseOverviewNavigatorFactory(navigatorProvider);
    }
}
