/*
 * Looks up a ListViewPagerAdapterCreator by its class in a map supplied at construction and asks
 * it for a pager adapter bound to the given FragmentManager.
 */
package com.cydelix.mobile.android.core.presentation.base.di;

import android.support.v4.app.FragmentManager;

import com.cydelix.mobile.android.core.presentation.base.adapters.ListViewPagerAdapter;
import com.cydelix.mobile.android.core.presentation.base.adapters.ListViewPagerAdapterCreator;

import java.util.Map;

public class FragmentRegistry {
    private final Map<Class<? extends ListViewPagerAdapterCreator<?>>,
            ListViewPagerAdapterCreator<?>> fragmentFactories;

    public FragmentRegistry(final Map<Class<? extends ListViewPagerAdapterCreator<?>>,
            ListViewPagerAdapterCreator<?>> fragmentFactories) {
        this.fragmentFactories = fragmentFactories;
    }

    public <MODEL> ListViewPagerAdapter<MODEL> createFragment(final Class<? extends ListViewPagerAdapterCreator<MODEL>> creatorClass,
                                                              final FragmentManager fragmentManager) {
        // The unchecked cast holds only if each map entry's key is the class of its value.
        @SuppressWarnings("unchecked")
        final ListViewPagerAdapterCreator<MODEL> creator = (ListViewPagerAdapterCreator<MODEL>) fragmentFactories.get(creatorClass);
        // An unregistered creator class yields null rather than an exception; otherwise the
        // creator's result is returned as is.
        return creator == null ? null : creator.create(fragmentManager);
    }
}
