/*
 * Supplies DisplaySurveyCommandImpl objects, which need no dependencies.
 */
package com.cydelix.mobile.android.core.lessonplayer.surveys.factory;

import dagger.internal.Factory;

public final class SurveyPresenterFactory implements Factory<DisplaySurveyCommandImpl> {
    /**
     * The factory has no state, so one shared object is enough. create() always returns it, while
     * get() still builds a new command on each call.
     */
    private static final SurveyPresenterFactory INSTANCE = new SurveyPresenterFactory();

    @Override
    public DisplaySurveyCommandImpl get() {
        return newInstance();
    }

    public static DisplaySurveyCommandImpl newInstance() {
        return new DisplaySurveyCommandImpl();
    }

    public static SurveyPresenterFactory create() {
        return INSTANCE;
    }
}
