/*
 * Retrofit definition of the session endpoint. The locale fills the path segment, and the caller's
 * string is sent as the Authorization header.
 */
package com.cydelix.mobile.android.core.data.session.net;

import com.cydelix.mobile.android.core.data.entities.SessionData;

import io.reactivex.Single;

import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SessionApi {

  @POST("v1.0.0/{locale}/session/")
  Single<SessionData> postSession(@Header("Authorization") String bearerToken, @Path("locale") String locale);
}
