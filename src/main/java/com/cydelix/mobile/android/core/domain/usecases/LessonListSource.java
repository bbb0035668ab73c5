/*
 * Contract for loading at most one Characters value asynchronously.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.data.entities.Characters;

import io.reactivex.Maybe;

public interface LessonListSource {
  Maybe<Characters> loadLessons();
}
