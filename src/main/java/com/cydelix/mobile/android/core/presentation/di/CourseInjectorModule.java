/*
 * Declares an AndroidInjector subcomponent for CourseListScreen, whose builder creates the
 * injector that fills that screen's dependencies.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.course.screen.CourseListScreen;

import dagger.android.AndroidInjector;

public abstract class CourseInjectorModule {

  public interface Subcomponent extends AndroidInjector<CourseListScreen> {
    abstract class Builder extends AndroidInjector.Builder<CourseListScreen> {}
  }
}
