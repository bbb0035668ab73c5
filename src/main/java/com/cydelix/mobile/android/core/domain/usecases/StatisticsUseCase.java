package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.data.entities.Statistics;

import io.reactivex.Single;

/**
 * A use case that can fetch the statistics for a user.
 */
public interface StatisticsUseCase {
    /**
     * Completes with a single Statistics value or an error.
     */
    Single<Statistics> fetchStatistics();
}
