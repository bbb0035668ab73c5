/*
 * Turns a received Statistics value into navigation: each accept opens a new review type selection
 * screen that carries those statistics, through the Navigator it was built with.
 */
package com.cydelix.mobile.android.core.presentation.contentselection.statistics;

import com.cydelix.mobile.android.core.data.entities.Statistics;
import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;
import com.cydelix.mobile.android.core.presentation.contentselection.ui.ReviewContentTypeSelectionFragment;

public class StatisticsListenerImpl implements StatisticsListener {
    private final Navigator navigator;

    /**
     * The constructor is package-private, so instances come from the factory in this package.
     */
    StatisticsListenerImpl(Navigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void accept(Statistics statistics) {
        navigator.show(ReviewContentTypeSelectionFragment.newInstance(statistics));
    }
}
