/*
 * Declares a one-shot statistics fetch by course, user and locale, and a stream of statistics.
 */
package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.data.entities.Statistics;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface StatisticsRepository {
    Single<Statistics> fetchStatistics(String courseId, String userId, String localeCode);

    Observable<Statistics> getStatisticsStream();
}
