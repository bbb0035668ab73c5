/*
 * Wraps the trainer items API client with two fetch variants. One builds sort, page and since
 * parameters from a since value. The other forwards caller-supplied paging parameters unchanged.
 */
package com.cydelix.mobile.android.core.data.traineritems.net

import com.cydelix.mobile.android.core.data.entities.TrainerItemData
import com.cydelix.mobile.android.core.data.utils.getSinceQueryParameters
import io.reactivex.Single

class TrainerItemsServiceImpl internal constructor(
    private val apiClient: TrainerItemsApiClient
) : TrainerItemsService {
    /**
     * Asks for page "0" sorted by last-reviewed time with 2000 items per page; a blank since omits
     * the filter, so all items come back.
     */
    override fun getTrainerItemData(
        locale: String,
        uuid: String,
        learnLanguageAlpha3: String,
        since: String
    ): Single<TrainerItemData> =
        apiClient.get(
            locale,
            uuid,
            learnLanguageAlpha3,
            getSinceQueryParameters(since)
        )

    /**
     * The map is sent as-is, so the caller must supply any sort and paging keys it needs.
     */
    override fun getTrainerItemData(
        locale: String,
        uuid: String,
        learnLanguageAlpha3: String,
        paginationParameters: Map<String, String>
    ): Single<TrainerItemData> =
        apiClient.get(
            locale,
            uuid,
            learnLanguageAlpha3,
            paginationParameters
        )
}
