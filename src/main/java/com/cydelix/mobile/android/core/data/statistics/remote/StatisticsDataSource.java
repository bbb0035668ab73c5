/*
 * Fetches one account's statistics for a learn language and locale through ProgressApi and unwraps
 * them from the StatisticsData response.
 */
package com.cydelix.mobile.android.core.data.statistics.remote;

import com.cydelix.mobile.android.core.data.entities.Statistics;
import com.cydelix.mobile.android.core.data.entities.StatisticsData;
import com.cydelix.mobile.android.core.data.progress.net.ProgressApi;

import io.reactivex.Single;

/**
 * Remote source of the review statistics of one learn language, account and locale.
 */
public class StatisticsDataSource {
    private final ProgressApi api;

    public StatisticsDataSource(ProgressApi api) {
        this.api = api;
    }

    /**
     * The argument order differs from ProgressApi, which takes locale, uuid, then learn language,
     * so the call reorders them.
     */
    public Single<Statistics> getStatistics(String learnLanguageAlpha3, String uuid, String locale) {
        return api.fetchStatistics(locale, uuid, learnLanguageAlpha3).map(StatisticsData::getStatistics);
    }
}
