/*
 * Declares an AndroidInjector subcomponent for PurchaseFragment, whose builder creates the
 * injector that fills that fragment's dependencies.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.purchase.screens.PurchaseFragment;

import dagger.android.AndroidInjector;

public abstract class PurchaseInjectorModule {

    public interface Subcomponent extends AndroidInjector<PurchaseFragment> {
        abstract class Builder extends AndroidInjector.Builder<PurchaseFragment> {}
    }
}
