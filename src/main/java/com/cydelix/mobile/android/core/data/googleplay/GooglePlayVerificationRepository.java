package com.cydelix.mobile.android.core.data.googleplay;

import com.cydelix.mobile.android.core.data.entities.GooglePlayVerification;
import com.cydelix.mobile.android.core.data.entities.GooglePlayVerificationResult;

import io.reactivex.Single;

/**
 * Verifies Google Play purchases through the backend; locale and uuid are passed on as the URL
 * path segments of the request.
 */
public interface GooglePlayVerificationRepository {
  /**
   * Initiates a request to verify a google play purchase.
   *
   * @return the result of the verification
   */
  Single<GooglePlayVerificationResult> verifyPurchase(String locale, String uuid, GooglePlayVerification verification);
}
