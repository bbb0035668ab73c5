/*
 * Retrofit call that fetches the client configuration for a locale, emitted once through a Single.
 */
package com.cydelix.mobile.android.core.data.clientconfig;

import com.cydelix.mobile.android.core.data.entities.ClientConfigData;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ClientConfigApi {

    @GET("v1.0.0/{locale}/client_config/")
    Single<ClientConfigData> fetchClientConfig(@Path("locale") String locale);
}
