/*
 * Declares a single purchase-verification call taking a user id, a second string and a
 * verification payload, and emitting one verification result.
 */
package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.data.entities.GooglePlayVerification;
import com.cydelix.mobile.android.core.data.entities.GooglePlayVerificationResult;

import io.reactivex.Single;

public interface GooglePlayVerificationService {
    Single<GooglePlayVerificationResult> verifyPurchase(String userId, String clientId, GooglePlayVerification googlePlayVerification);
}
