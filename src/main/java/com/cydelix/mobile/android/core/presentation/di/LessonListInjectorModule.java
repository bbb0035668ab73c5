/*
 * Declares an AndroidInjector subcomponent for LessonListFragment, whose builder creates the
 * injector that fills that fragment's dependencies.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.lessonlist.e.LessonListFragment;

import dagger.android.AndroidInjector;

public abstract class LessonListInjectorModule {

    public interface Subcomponent extends AndroidInjector<LessonListFragment> {
        abstract class Builder extends AndroidInjector.Builder<LessonListFragment> {}
    }
}
