/*
 * Both methods return their argument unchanged; the factories in this package call them so
 * MoreAppsViewModelImpl is served as BaseViewModel and OlasRecyclerViewAdapterImpl as OlasAdapter.
 */
package com.cydelix.mobile.android.core.presentation.moreapps.factories;

import com.cydelix.mobile.android.core.appbase.BaseViewModel;
import com.cydelix.mobile.android.core.presentation.moreapps.adapters.OlasAdapter;
import com.cydelix.mobile.android.core.presentation.moreapps.adapters.OlasRecyclerViewAdapterImpl;
import com.cydelix.mobile.android.core.presentation.moreapps.viewmodels.MoreAppsViewModelImpl;

// Exposes the implementations under the types they are provided as.
public class MoreAppsBindings {
    static BaseViewModel provideBaseViewModel(MoreAppsViewModelImpl impl) {
        return impl;
    }

    static OlasAdapter provideAdapter(OlasRecyclerViewAdapterImpl impl) {
        return impl;
    }

}
