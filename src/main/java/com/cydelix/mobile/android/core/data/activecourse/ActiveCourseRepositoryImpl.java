/*
 * Adapts ActiveCourseApi to ActiveCourseRepository. Reads unwrap the ActiveCourse from its
 * ActiveCourseData envelope. Updates wrap a course id into a new envelope before the PUT. Nothing
 * is cached, so each subscription issues a new request.
 */
package com.cydelix.mobile.android.core.data.activecourse;

import com.cydelix.mobile.android.core.data.entities.ActiveCourse;
import com.cydelix.mobile.android.core.data.entities.ActiveCourseData;
import com.cydelix.mobile.android.core.data.entities.ActiveCourseOverview;

import io.reactivex.Completable;
import io.reactivex.Single;

public class ActiveCourseRepositoryImpl implements ActiveCourseRepository {

    private final ActiveCourseApi api;

    /**
     * Package-private, so code outside this package obtains instances through
     * ActiveCourseRepositoryFactory.
     */
    ActiveCourseRepositoryImpl(ActiveCourseApi api) {
        this.api = api;
    }

    @Override
    public Single<ActiveCourse> getActiveCourse(String locale,
                                                String uuid,
                                                String learnLanguageAlpha3) {
        // If getActiveCourse returns null, RxJava 2's map signals a NullPointerException error
        // instead of emitting.
        return api.getActiveCourse(locale, uuid, learnLanguageAlpha3)
          .map(ActiveCourseData::getActiveCourse);
    }

    @Override
    public Completable updateActiveCourse(String locale,
                                     String uuid,
                                     String learnLanguageAlpha3,
                                     String id) {
        // The overview is always built with the same fixed id string, so only the course id varies
        // between update requests.
        ActiveCourseData data = new ActiveCourseData(new ActiveCourse(id,
                                                                      new ActiveCourseOverview("active course overview id")));
        return api.updateActiveCourse(locale,
                                      uuid,
                                      learnLanguageAlpha3,
                                      data);
    }
}
