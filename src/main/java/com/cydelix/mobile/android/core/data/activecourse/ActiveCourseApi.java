/*
 * Declares the Retrofit endpoints that read and replace a user's active course for one learn
 * language. Both return RxJava types that run the request when subscribed. Both address the same
 * path, filled from the locale, the account uuid and a three-letter language code.
 */
package com.cydelix.mobile.android.core.data.activecourse;

import com.cydelix.mobile.android.core.data.entities.ActiveCourseData;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ActiveCourseApi {

    /**
     * Emits the ActiveCourseData parsed from the response body, or an error if the request fails.
     */
    @GET("v1.2.0/{locale}/accounts/{uuid}/learn_languages/{learn_language_alpha3}/active_course/")
    Single<ActiveCourseData> getActiveCourse(@Path("locale") String locale,
                                             @Path("uuid") String userUuid,
                                             @Path("learn_language_alpha3") String courseId);

    /**
     * Sends activeCourse as the request body. The Completable only completes or errors; any
     * response body is discarded.
     */
    @PUT("v1.2.0/{locale}/accounts/{uuid}/learn_languages/{learn_language_alpha3}/active_course/")
    Completable updateActiveCourse(@Path("locale") String locale,
                                   @Path("uuid") String userUuid,
                                   @Path("learn_language_alpha3") String learnLanguage3,
                                   @Body ActiveCourseData activeCourse);
}
