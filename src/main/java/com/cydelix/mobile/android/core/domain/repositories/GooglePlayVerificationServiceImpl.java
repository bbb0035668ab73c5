/*
 * Verifies a purchase by forwarding all three arguments unchanged to the repository and returning
 * its Single as is.
 */
package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.data.entities.GooglePlayVerification;
import com.cydelix.mobile.android.core.data.entities.GooglePlayVerificationResult;
import com.cydelix.mobile.android.core.data.googleplay.GooglePlayVerificationRepository;

import io.reactivex.Single;

public class GooglePlayVerificationServiceImpl implements GooglePlayVerificationService {

    /**
     * Assigned only in the constructor; nothing here reassigns it.
     */
    private GooglePlayVerificationRepository googlePlayRepository;

    public GooglePlayVerificationServiceImpl(GooglePlayVerificationRepository googlePlayRepository) {
        this.googlePlayRepository = googlePlayRepository;
    }

    @Override
    public Single<GooglePlayVerificationResult> verifyPurchase(String userId, String authentication, GooglePlayVerification googlePlayVerification) {
       return googlePlayRepository.verifyPurchase(userId, authentication, googlePlayVerification);
    }
}
