package com.cydelix.mobile.android.core.data.googleplay;

import com.cydelix.mobile.android.core.data.entities.GooglePlayVerificationData;
import com.cydelix.mobile.android.core.data.entities.PurchaseData;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit service; both path segments are substituted into the URL and the body is serialised by
 * whatever converter the Retrofit instance carries.
 */
public interface GooglePlayApi {
  /**
   * Verifies a Google Play purchase for the given account.
   *
   * @param locale The locale path segment
   * @param uuid The uuid of the account
   */
  @POST("v1.0.0/{locale}/accounts/{uuid}/google_play_verifications/") Single<PurchaseData>
      verifyPurchase(@Path("locale") String locale, @Path("uuid") String uuid,
      @Body GooglePlayVerificationData GoogleVerificationData);
}
