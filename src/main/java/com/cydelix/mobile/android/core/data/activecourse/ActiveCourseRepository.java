/*
 * Hides the active course endpoints behind plain string keys. Reads expose the unwrapped
 * ActiveCourse, and updates take only a course id instead of a full payload.
 */
package com.cydelix.mobile.android.core.data.activecourse;

import com.cydelix.mobile.android.core.data.entities.ActiveCourse;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface ActiveCourseRepository {

    Single<ActiveCourse> getActiveCourse(String locale,
                                         String uuid,
                                         String learnLanguageAlpha3);

    Completable updateActiveCourse(String locale,
                                   String uuid,
                                   String learnLanguageAlpha3,
                                   String id);
}
