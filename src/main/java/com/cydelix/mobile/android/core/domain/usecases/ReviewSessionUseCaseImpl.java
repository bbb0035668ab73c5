/*
 * Starts a review session for a given exercise type. It pairs the current language combination
 * with the user's auth and hands both to the review repository.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.data.entities.ExerciseType;
import com.cydelix.mobile.android.core.data.entities.ReviewSession;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;
import com.cydelix.mobile.android.core.domain.repositories.ReviewRepository;
import com.cydelix.mobile.android.core.domain.lessons.download.CombineFunction;
import com.cydelix.mobile.android.core.domain.lessons.download.LanguageCombinationAndAuth;

import io.reactivex.SingleSource;
import io.reactivex.Single;

public class ReviewSessionUseCaseImpl implements ReviewSessionUseCase {

    private final ReviewRepository reviewRepository;
    private final LanguageCombinationSource languageCombinationSource;
    private final AuthService authService;

    ReviewSessionUseCaseImpl(ReviewRepository reviewRepository, LanguageCombinationSource languageCombinationSource, AuthService authService) {
        this.reviewRepository = reviewRepository;
        this.languageCombinationSource = languageCombinationSource;
        this.authService = authService;
    }

    @Override
    public Single<ReviewSession> fetchReviewSession(ExerciseType exerciseType) {
        // zipWith waits for one value from each side and merges them through CombineFunction into
        // a LanguageCombinationAndAuth. If either side fails, the whole chain fails before any
        // session is requested.
        return languageCombinationSource.getCurrent().zipWith(authService.observeAuth(), new CombineFunction()::combine)
                .flatMapSingle((languageCombinationAndAuth) -> {
                    return startReviewSession(exerciseType, languageCombinationAndAuth);
                });
    }

    private SingleSource startReviewSession(ExerciseType exerciseType, LanguageCombinationAndAuth languageCombinationAndAuth) throws Exception {
        // loadSession takes locale, user id, learn language and exercise type in that order. The
        // statistics and trainer item repositories take these values in other orders, so check the
        // order when editing.
        return reviewRepository.loadSession(languageCombinationAndAuth.getLocale(),
                languageCombinationAndAuth.getUserId(),
                languageCombinationAndAuth.getLearnLanguage(),
                exerciseType);
    }

}
