/*
 * Declares a stream of lesson models for one context and course, selected by contextId and
 * courseId.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.domain.models.LessonContextModel;

import io.reactivex.Observable;

import java.util.List;

public interface LessonListUseCase {

    Observable<List<LessonContextModel>> fetchLessons(String contextId, String courseId);
}
