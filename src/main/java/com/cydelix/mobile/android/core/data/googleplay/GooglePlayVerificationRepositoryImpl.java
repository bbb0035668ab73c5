package com.cydelix.mobile.android.core.data.googleplay;

import com.cydelix.mobile.android.core.data.entities.GooglePlayVerification;
import com.cydelix.mobile.android.core.data.entities.GooglePlayVerificationData;
import com.cydelix.mobile.android.core.data.entities.GooglePlayVerificationResult;
import com.cydelix.mobile.android.core.data.entities.PurchaseData;

import io.reactivex.Single;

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
  public Single<GooglePlayVerificationResult> verifyPurchase(String locale, String uuid,
                                                        GooglePlayVerification verification) {
    // The request is only sent when the returned Single is subscribed; an error from the API passes
    // through without being mapped.
    return api.verifyPurchase(locale, uuid, new GooglePlayVerificationData(verification)).map(PurchaseData::toVerificationResult);

  }
}
