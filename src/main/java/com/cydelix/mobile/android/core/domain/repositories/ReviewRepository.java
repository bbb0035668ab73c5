/*
 * Declares review-session access keyed by lesson, user, language code and exercise type, plus
 * clearing stored vocabulary and syncing it for a user.
 */
package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.data.entities.ReviewSession;
import com.cydelix.mobile.android.core.data.entities.ExerciseType;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface ReviewRepository {

    /**
     * Unlike loadSession, this emits several sessions, bounded by sessionSize.
     */
    Observable<ReviewSession> loadSessions(int sessionSize, String lessonId, String userId, String languageCode, ExerciseType exerciseType);

    Single<ReviewSession> loadSession(String lessonId, String userId, String languageCode, ExerciseType exerciseType);

    Single<Boolean> isVocabularyStored(String lessonId, String userId, String languageCode, ExerciseType exerciseType);

    Single<Boolean> hasRemainingItems(String lessonId, String userId, String languageCode, ExerciseType exerciseType);

    /**
     * Takes no key, so it is not limited to one lesson.
     */
    Completable clearVocabulary();

    Completable syncVocabulary(String userId);
}
