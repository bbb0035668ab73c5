package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.data.entities.ExerciseType;
import com.cydelix.mobile.android.core.data.entities.ReviewSession;

import io.reactivex.Single;

/**
 * An use case starts and returns a review session
 */
public interface ReviewSessionUseCase {

    /**
     * Load a review session
     *
     * @param exerciseType The exercise type
     * @return A stream of review session
     */
    Single<ReviewSession> fetchReviewSession(ExerciseType exerciseType);

}
