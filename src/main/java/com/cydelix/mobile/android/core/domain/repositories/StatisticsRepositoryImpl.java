/*
 * Fetches statistics from the remote data source and republishes each successful result on a
 * shared stream.
 */
package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.data.entities.Statistics;
import com.cydelix.mobile.android.core.data.statistics.remote.StatisticsDataSource;

import io.reactivex.Observable;
import io.reactivex.Single;

public class StatisticsRepositoryImpl implements StatisticsRepository {
    private final StatisticsDataSource statisticsRemote;

    /**
     * BehaviorSubject replays the latest statistics to each new subscriber. Before the first
     * successful fetch, subscribers receive nothing.
     */
    private final io.reactivex.subjects.Subject<Statistics> statisticsSubject = io.reactivex.subjects.BehaviorSubject.create();

    StatisticsRepositoryImpl(StatisticsDataSource statisticsDataSource) {
        this.statisticsRemote = statisticsDataSource;
    }

    /**
     * Fetches statistics and passes them on to {@link #getStatisticsStream()}.
     */
    @Override
    public Single<Statistics> fetchStatistics(final String courseId,
                                                            final String userToken,
                                                            final String localCode) {
        // Failed fetches reach only this Single's subscriber; the stream never receives errors and
        // stays open.
        return statisticsRemote.getStatistics(courseId, userToken, localCode)
                .doOnSuccess(statisticsSubject::onNext);
    }

    @Override
    public Observable<Statistics> getStatisticsStream() {
        return statisticsSubject;
    }
}
