/*
 * Fetches the user's statistics for the current language combination, after first syncing
 * vocabulary through the review repository. fetchStatistics resolves the combination and auth
 * together through the shared languageCombinationAndAuth helper. loadStatistics then chains the
 * sync Completable before the statistics Single, and both use the same user id.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.data.entities.Statistics;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;
import com.cydelix.mobile.android.core.domain.repositories.ReviewRepository;
import com.cydelix.mobile.android.core.domain.repositories.StatisticsRepository;
import com.cydelix.mobile.android.core.domain.lessons.download.LanguageCombinationAndAuth;
import com.cydelix.mobile.android.core.domain.utils.LanguageCombinationUseCasesKt;

import io.reactivex.SingleSource;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

public class StatisticsUseCaseImpl implements StatisticsUseCase {
    private final LanguageCombinationSource languageCombinationSource;
    private final AuthService authService;
    private final StatisticsRepository statisticsRepository;
    private final ReviewRepository reviewRepository;

    StatisticsUseCaseImpl(LanguageCombinationSource languageCombinationSource,
                          AuthService authService,
                          StatisticsRepository statisticsRepository,
                          ReviewRepository reviewRepository) {
        this.languageCombinationSource = languageCombinationSource;
        this.authService = authService;
        this.statisticsRepository = statisticsRepository;
        this.reviewRepository = reviewRepository;
    }

    @Override
    public Single<Statistics> fetchStatistics() {
        // The helper's result is flat-mapped into a Single, so the caller gets a value only after
        // the combination-and-auth lookup, the sync and the statistics request have all succeeded.
        return LanguageCombinationUseCasesKt.languageCombinationAndAuth(languageCombinationSource, authService)
                .flatMapSingle((languageCombinationAndAuth) -> {
                    return loadStatistics(languageCombinationAndAuth);
                });
    }

    private SingleSource loadStatistics(LanguageCombinationAndAuth languageCombinationAndAuth) throws Exception {
        // andThen subscribes to the statistics request only after the sync completes. If the sync
        // fails, statistics are never fetched and the error reaches the caller. fetchStatistics is
        // called here at once, but its Single is not subscribed until then. Its argument order is
        // learn language, user id, locale.
        return requestSummary(languageCombinationAndAuth.getUserId())
                .andThen(statisticsRepository.fetchStatistics(languageCombinationAndAuth.getLearnLanguage(),
                        languageCombinationAndAuth.getUserId(),
                        languageCombinationAndAuth.getLocale()));
    }

    /**
     * Shifts the summary request onto the Schedulers.io() scheduler so it does not run on the subscribing
     * thread.
     */
    private Completable requestSummary(String userId) {
        return reviewRepository.syncVocabulary(userId)
                .subscribeOn(Schedulers.io());
    }

}
