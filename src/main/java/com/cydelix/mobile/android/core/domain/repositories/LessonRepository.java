/*
 * Declares lesson data access: fetching a lesson's learning payload either by ids and language or
 * by a difficulty, recording that a lesson was finished, and asking whether it was.
 */
package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.data.entities.Lesson;
import com.cydelix.mobile.android.core.data.entities.Difficulty;
import com.cydelix.mobile.android.core.domain.models.LessonPayload;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface LessonRepository {

    Single<LessonPayload> fetchLearningData(String lessonId,
                                            String userId,
                                            String languageCode,
                                            Lesson lesson);

    Single<LessonPayload> fetchLearningDataFor(String lessonId,
                                            String userId,
                                            Difficulty descriptor);

    /**
     * The Completable carries no value; callers learn only of completion or an error.
     */
    Completable saveLessonFinish(String lessonId,
                            String userId,
                            String languageCode,
                            String slug,
                            Lesson lesson);

    /**
     * Takes the same lesson identifiers as saveLessonFinish, minus the slug, and emits a single
     * Boolean.
     */
    Single<Boolean> isLessonFinished(String lessonId,
                                     String userId,
                                     String languageCode,
                                     Lesson lesson);
}
