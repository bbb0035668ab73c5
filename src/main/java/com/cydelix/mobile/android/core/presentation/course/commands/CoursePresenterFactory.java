/*
 * Dagger factory that builds a DisplayCourseListCommandImpl from a Navigator provider. get
 * delegates to newInstance, which asks the provider for a Navigator on each call, and create is
 * the static entry point that wraps a provider.
 */
package com.cydelix.mobile.android.core.presentation.course.commands;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

final public class CoursePresenterFactory implements Factory<DisplayCourseListCommandImpl> {

    private final Provider<Navigator> provider;

    public CoursePresenterFactory(Provider<Navigator> provider) {
        this.provider = provider;
    }

    @Override
    public DisplayCourseListCommandImpl get() {
        return newInstance(provider);
    }

    static public DisplayCourseListCommandImpl newInstance(Provider<Navigator> provider) {
        return new DisplayCourseListCommandImpl(provider.get());
    }

    static public CoursePresenterFactory create(Provider<Navigator> provider) {
        return new CoursePresenterFactory(provider);
    }

}
