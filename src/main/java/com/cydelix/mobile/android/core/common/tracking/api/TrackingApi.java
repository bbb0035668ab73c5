/*
 * Retrofit endpoint that uploads a batch of events as a POST to v1/events, relative to the
 * client's base URL.
 */
package com.cydelix.mobile.android.core.common.tracking.api;

import com.cydelix.mobile.android.core.common.tracking.models.Events;

import io.reactivex.Completable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TrackingApi {

  /**
   * The Completable carries only success or error; no response body is read.
   */
  @POST("v1/events")
  Completable postEvents(@Body Events events);

}
