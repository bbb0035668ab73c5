package com.cydelix.mobile.android.core.appbase.viewmodel;

/**
 * Provides an instance of a view model class
 */
public interface ViewModelSource<VM> {
    <T extends VM> T getViewModel(Class<T> viewModelClass) throws IllegalArgumentException;
}
