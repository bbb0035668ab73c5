/*
 * Declares an AndroidInjector subcomponent for ReviewContentTypeSelectionFragment; its nested
 * builder creates the injector that fills that fragment's dependencies.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.contentselection.ui.ReviewContentTypeSelectionFragment;

import dagger.android.AndroidInjector;

public abstract class ContentSelectionInjectorModule {

    public interface Subcomponent extends AndroidInjector<ReviewContentTypeSelectionFragment> {
        abstract class Builder extends AndroidInjector.Builder<ReviewContentTypeSelectionFragment> {}
    }
}
