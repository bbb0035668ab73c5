/*
 * Supplies the success handler for statistics subscriptions, paired with ErrorConsumer when
 * fetchReviewItemsStatistics subscribes.
 */
package com.cydelix.mobile.android.core.presentation.base.viewmodels

import com.cydelix.mobile.android.core.data.entities.Statistics

import io.reactivex.internal.functions.Functions
import io.reactivex.functions.Consumer

internal object StatisticsConsumer : Consumer<Statistics> {
    override fun accept(statistics: Statistics) {
        Functions.emptyConsumer<Any>()
    }
}
