/*
 * Retrofit declarations for the two login calls. Each returns a Single that emits one AuthData or
 * an error, with the locale placed in the URL path.
 */
package com.cydelix.mobile.android.core.data.auth;

import com.cydelix.mobile.android.core.data.entities.AuthData;
import com.cydelix.mobile.android.core.data.entities.UserData;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AuthApi {

    /**
     * The Authorization header arrives already built; AuthRepositoryImpl encodes it from email and
     * password.
     */
    @GET("v1.0.0/{locale}/authentication/basic/")
    Single<AuthData> loginBasic(@Header("Authorization") String credentials, @Path("locale") String locale);

    @POST("v1.0.0/{locale}/authentication/oauth/")
    Single<AuthData> loginOauth(
            @Header("Authorization") String authorization, @Path("locale") String locale, @Body UserData userData);
}
