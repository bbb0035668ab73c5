package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.data.entities.Characters;

import io.reactivex.j_2;

/**
 * Source of the lesson data for the current learner.
 */
public interface LessonListSource {
  j_2<Characters> loadLessons();
}
