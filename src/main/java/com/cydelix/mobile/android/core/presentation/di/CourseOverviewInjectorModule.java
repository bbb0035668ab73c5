/*
 * Declares an AndroidInjector subcomponent for CourseOverviewListScreen, whose builder creates the
 * injector that fills that screen's dependencies.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.courseoverview.screens.CourseOverviewListScreen;

import dagger.android.AndroidInjector;

public abstract class CourseOverviewInjectorModule {

  public interface Subcomponent extends AndroidInjector<CourseOverviewListScreen> {
    abstract class Builder extends AndroidInjector.Builder<CourseOverviewListScreen> {}
  }
}
