package com.cydelix.mobile.android.core.domain.models.mapper;

import com.cydelix.mobile.android.core.data.entities.Vocabulary;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.LearningData;
import com.cydelix.mobile.android.core.domain.models.LessonPayload;

/**
 * Transformation service that serves to to be an abstraction between API data model and the app's data model.
 */
public interface LessonMapper {

    /**
     * Transforms Vocabulary into the models used by our app's lessonplayer module.
     *
     * @param vocab from the api
     * @return lesson payload for lessonplayer consumption
     */
    LessonPayload vocabularyToLesson(Vocabulary vocab);

    /**
     * Transforms a learning data response from the API into a lesson.
     *
     * @param data learning data from the API
     * @param imageUrl image url of the lesson
     * @return lesson payload for lessonplayer consumption
     */
    LessonPayload learningDataToLesson(LearningData data, String imageUrl);
}
