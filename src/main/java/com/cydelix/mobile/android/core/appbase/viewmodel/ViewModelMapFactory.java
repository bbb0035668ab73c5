package com.cydelix.mobile.android.core.appbase.viewmodel;

import java.util.Map;

import javax.inject.Provider;

/**
 * Generic ViewModelFactory for presenters
 * <p>
 * Collects a map of viewmodel providers, as provided by Dagger2
 *
 */

public class ViewModelMapFactory<VM> implements ViewModelSource<VM> {

    private final Map<Class<? extends VM>, Provider<VM>> viewModelProviders;

    // Visible for Factory constructor
    ViewModelMapFactory(Map<Class<? extends VM>, Provider<VM>> viewModelProviders) {
        this.viewModelProviders = viewModelProviders;
    }

    @Override
    public <T extends VM> T getViewModel(Class<T> viewModelClass) throws IllegalArgumentException {

        Provider<VM> creator = viewModelProviders.get(viewModelClass);
        // An exact key match is tried first, so a registered class is never shadowed by one of its
        // subclasses.
        if (creator == null) {

            // check for possible subclass
            for (Map.Entry<Class<? extends VM>, Provider<VM>> entry : viewModelProviders.entrySet()) {
                // Only the first assignable entry in map iteration order is used. When several
                // registered classes extend the requested one, which provider wins depends on the
                // map's ordering.
                if (viewModelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }

        // This is reached for an empty map, or when no key equals or extends the requested class.
        if (creator == null) {
            throw new IllegalArgumentException("Cannot provide viewmodel with class: " + viewModelClass.getCanonicalName());
        }

        //noinspection unchecked Through the map of providers, we know the type
        return (T) creator.get();
    }
}
