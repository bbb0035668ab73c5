/*
 * Maps values from reactive streams (statistics, premium flag, lesson list with position, sync
 * errors) to state transformers for HomeScreenState, each delegating to
 * HomeViewModelTransformerFactory. Every mapping function is built lazily on first access and then
 * reused. The class keeps no state beyond the injected factory.
 */
package com.cydelix.mobile.android.core.presentation.home.viewmodels.home

import com.cydelix.mobile.android.core.common.rx.ValueTransformer as StateTransformer
import com.cydelix.mobile.android.core.data.entities.Statistics
import com.cydelix.mobile.android.core.domain.models.LessonContextModel
import com.cydelix.mobile.android.core.presentation.home.download.HomeScreenState
import io.reactivex.functions.Function

internal class HomeViewConsumerFactory(
    private val homeViewModelTransformerFactory: HomeViewModelTransformerFactory
) {

    /**
     * Only the due vocabulary count reaches the transformer; other Statistics fields are not read.
     */
    val transformFromStatistics: Function<Statistics, StateTransformer<HomeScreenState>> by lazy {
        Function { statistics: Statistics -> homeViewModelTransformerFactory.statisticLoadingTransformer(statistics.dueVocabularyCount) }
    }

    /**
     * The premium flag is passed through unchanged.
     */
    val transformForPremium: Function<Boolean, StateTransformer<HomeScreenState>> by lazy {
        Function { aBoolean: Boolean -> homeViewModelTransformerFactory.premiumTransformer(aBoolean) }
    }

    /**
     * The lesson list in the pair is never read; only the Int picks the result, so (lessons, 3)
     * yields a transformer built with 3 while (lessons, -1) takes the plain stop-loading one.
     */
    val transformWithScrollPosition: Function<Pair<List<LessonContextModel>, Int>, StateTransformer<HomeScreenState>> by lazy {
        Function { listIntegerPair: Pair<List<LessonContextModel>, Int> ->
            // A position of -1 means there is nothing to scroll to
            if (listIntegerPair.second == -1) {
                // Any -1 position stops loading instead of scrolling; every other value, including
                // other negatives, goes to the position transformer.
                homeViewModelTransformerFactory.stopLoadingTransformer
            } else {
                homeViewModelTransformerFactory.stopLoadingTransformer(listIntegerPair.second)
            }
        }
    }
    /**
     * The throwable is discarded, so every sync error gives the same stop-syncing transformer
     * regardless of its type or message.
     */
    val transformSyncError: Function<Throwable, StateTransformer<HomeScreenState>> by lazy {
        Function { _: Throwable -> homeViewModelTransformerFactory.stopSyncingTransformer }
    }
}
