/*
 * Declares an AndroidInjector subcomponent for ReviewItemsListFragment; its nested builder creates
 * the injector that fills that fragment's dependencies.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.reviewitemlist.fragments.ReviewItemsListFragment;

import dagger.android.AndroidInjector;

public abstract class ReviewItemListInjectorModule {

    public interface Subcomponent extends AndroidInjector<ReviewItemsListFragment> {
        abstract class Builder extends AndroidInjector.Builder<ReviewItemsListFragment> {}
    }
}
