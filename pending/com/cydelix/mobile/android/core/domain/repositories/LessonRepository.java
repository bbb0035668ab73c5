package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.data.entities.Lesson;
import com.cydelix.mobile.android.core.data.entities.LessonDescriptor;
import com.cydelix.mobile.android.core.domain.models.LessonPayload;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Loads, stores and checks lessons for a lesson, user and language code.
 */
public interface LessonRepository {

    Single<LessonPayload> loadLessonPayload(String lessonId,
                                            String userId,
                                            String languageCode,
                                            Lesson lesson);

    /**
     * Takes the lesson through a descriptor instead of an explicit language code and Lesson.
     */
    Single<LessonPayload> loadLessonPayload(String lessonId,
                                            String userId,
                                            LessonDescriptor descriptor);

    /**
     * The slug is passed along with the lesson when it is stored.
     */
    Completable storeLesson(String lessonId,
                            String userId,
                            String languageCode,
                            String slug,
                            Lesson lesson);

    Single<Boolean> isLessonComplete(String lessonId,
                                     String userId,
                                     String languageCode,
                                     Lesson lesson);
}
