/*
 * Builds the reusable state-update steps for the home screen: each transformer takes a
 * HomeScreenState and returns a copy with only a few fields changed. The transformers without
 * arguments are created once, on first use, and then shared. The ones that take arguments are
 * built fresh on each call because they carry a value. All but StopSyncingTransformer also set
 * error to UiError.NONE, so applying one clears any earlier error.
 */
package com.cydelix.mobile.android.core.presentation.home.viewmodels.home

import com.cydelix.mobile.android.core.common.rx.ValueTransformer as StateTransformer
import com.cydelix.mobile.android.core.presentation.base.models.UiError
import com.cydelix.mobile.android.core.presentation.home.download.HomeScreenState

internal class HomeViewModelTransformerFactory {

    /**
     * The by lazy delegate creates the instance on first access with synchronized initialization
     * and returns the same object afterwards; sharing it works because the transformer holds no
     * state.
     */
    val startSyncingTransformer: StateTransformer<HomeScreenState> by lazy { StartSyncingTransformer() }
    val stopSyncingTransformer: StateTransformer<HomeScreenState> by lazy { StopSyncingTransformer() }
    val stopLoadingTransformer: StateTransformer<HomeScreenState> by lazy { StopLoadingTransformer() }

    fun premiumTransformer(isPremium: Boolean): StateTransformer<HomeScreenState> = PremiumTransformer(isPremium)
    /**
     * Shares its name with the stopLoadingTransformer property, but it also stores the scroll
     * position while it clears loading and error.
     */
    fun stopLoadingTransformer(position: Int): StateTransformer<HomeScreenState> = PositionTransformer(position)
    /**
     * Besides storing the count, this step also ends syncing, so it marks the point where a sync
     * finishes.
     */
    fun statisticLoadingTransformer(dueVocabularyCount: Int): StateTransformer<HomeScreenState> = DueVocabularyCountTransformer(dueVocabularyCount)

    private class PremiumTransformer(private val isPremium: Boolean) : StateTransformer<HomeScreenState> {
        override fun transform(value: HomeScreenState): HomeScreenState =
            value.copy(
                isPremium = isPremium,
                error = UiError.NONE
            )
    }

    private class PositionTransformer(private val position: Int) : StateTransformer<HomeScreenState> {
        override fun transform(value: HomeScreenState): HomeScreenState =
            value.copy(
                scrollPosition = position,
                isLoading = false,
                error = UiError.NONE
            )
    }

    private class DueVocabularyCountTransformer(private val count: Int) : StateTransformer<HomeScreenState> {
        override fun transform(value: HomeScreenState): HomeScreenState =
            value.copy(
                isSyncing = false,
                hasDueVocabulary = count > 0,
                dueVocabularyCount = count,
                error = UiError.NONE
            )
    }

    private class StartSyncingTransformer : StateTransformer<HomeScreenState> {
        override fun transform(value: HomeScreenState): HomeScreenState =
            value.copy(
                isSyncing = true,
                hasDueVocabulary = false,
                error = UiError.NONE)
    }

    private class StopSyncingTransformer : StateTransformer<HomeScreenState> {
        override fun transform(value: HomeScreenState): HomeScreenState =
            value.copy(isSyncing = false)
    }

    private class StopLoadingTransformer : StateTransformer<HomeScreenState> {
        override fun transform(value: HomeScreenState): HomeScreenState =
            value.copy(
                isLoading = false,
                error = UiError.NONE)
    }
}
