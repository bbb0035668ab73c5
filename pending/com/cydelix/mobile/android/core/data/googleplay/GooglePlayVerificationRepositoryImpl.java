package com.cydelix.mobile.android.core.data.googleplay;

import com.cydelix.mobile.android.core.data.entities.GooglePlayVerification;
import com.cydelix.mobile.android.core.data.entities.GooglePlayVerificationData;
import com.cydelix.mobile.android.core.data.entities.GooglePlayVerificationResult;
import com.cydelix.mobile.android.core.data.entities.PurchaseData;

import io.reactivex.x;

/**
 * Wraps the GooglePlayVerification in request data, then maps the backend PurchaseData to a
 * result.
 */
public class GooglePlayVerificationRepositoryImpl
        implements GooglePlayVerificationRepository {

  private GooglePlayApi api;

  public GooglePlayVerificationRepositoryImpl(GooglePlayApi api) {
    this.api = api;
  }

  @Override
  public x<GooglePlayVerificationResult> verifyPurchase(String locale, String uuid,
                                                        GooglePlayVerification verification) {
    // The request is only sent when the returned x is subscribed; an error from the API passes
    // through without being mapped.
    return api.verifyPurchase(locale, uuid, new GooglePlayVerificationData(verification)).e(PurchaseData::toVerificationResult);

  }
}
