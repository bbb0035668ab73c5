package com.cydelix.mobile.android.core.data.traineritems.net

import com.cydelix.mobile.android.core.data.entities.TrainerItemData
import io.reactivex.Single

/**
 * Fetches learned items, either changed since a date or one page given by the server's params.
 */
interface TrainerItemsService {
    fun getTrainerItemData(
        locale: String,
        uuid: String,
        learnLanguageAlpha3: String,
        since: String
    ): Single<TrainerItemData>

    /**
     * Both overloads take the same key arguments and differ only in how items are selected.
     */
    fun getTrainerItemData(
        locale: String,
        uuid: String,
        learnLanguageAlpha3: String,
        paginationParameters: Map<String, String>
    ): Single<TrainerItemData>
}
