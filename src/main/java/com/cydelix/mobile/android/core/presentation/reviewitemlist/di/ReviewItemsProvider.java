/*
 * Exposes concrete review-list implementations as their abstract types and returns each argument
 * unchanged.
 */
package com.cydelix.mobile.android.core.presentation.reviewitemlist.di;

import com.cydelix.mobile.android.core.appbase.BaseViewModel;
import com.cydelix.mobile.android.core.presentation.reviewitemlist.adapters.ReviewItemsAdapter;
import com.cydelix.mobile.android.core.presentation.reviewitemlist.adapters.ReviewItemsRecyclerViewAdapterImpl;
import com.cydelix.mobile.android.core.presentation.reviewitemlist.viewmodels.ReviewItemsListViewModelImpl;

public class ReviewItemsProvider {

    /**
     * Package-private and static, so only code in this package, such as the factories beside it,
     * can call it.
     */
    static BaseViewModel provideViewModel(ReviewItemsListViewModelImpl viewModel){
        return viewModel;
    }

    static ReviewItemsAdapter provideAdapter(ReviewItemsRecyclerViewAdapterImpl adapter){
        return adapter;
    }

}
