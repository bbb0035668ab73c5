package com.cydelix.mobile.android.core.data.user.net;

import com.cydelix.mobile.android.core.data.entities.UserData;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service for the signed-in user; the account comes from the authorization the requests
 * carry, so only the locale is part of the path.
 */
public interface UserApi {

    /**
     * Returns the user wrapped in UserData; PUT and DELETE below share this path.
     */
    @GET("v1.0.0/{locale}/user/")
    Single<UserData> fetchUser(@Path("locale") String locale);

    /**
     * Sends the whole user as the body and returns the user as the server stored it.
     */
    @PUT("v1.0.0/{locale}/user/")
    Single<UserData> updateUser(@Path("locale") String locale,
                                @Query("needs_tutorial") Boolean needsTutorial,
                                @Body UserData userData);

    /**
     * Removes the signed-in user; completes on a success status and reads no body.
     */
    @DELETE("v1.0.0/{locale}/user/")
    Completable removeUser(@Path("locale") String locale);

    /**
     * Sends the signed-in user another e-mail with the link that confirms the address.
     */
    @POST("v1.0.0/{locale}/user/email_confirmation/")
    Completable requestEmailConfirmation(@Path("locale") String locale);
}
