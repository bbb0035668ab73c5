/*
 * Maps account sources to the provider name used in analytics. EMAIL reports "Cydelix", GOOGLE
 * reports "Google+" and FACEBOOK reports "Facebook".
 */
package com.cydelix.mobile.android.core.presentation.base.analytics;

import com.cydelix.mobile.android.core.data.auth.LoginProvider;

public enum AccountProvider {
    EMAIL("Cydelix"), GOOGLE("Google+"), FACEBOOK("Facebook");

    private final String provider;

    AccountProvider(String provider) {
        this.provider = provider;
    }

    public String getProviderName() {
        return provider;
    }

    /**
     * Only GOOGLE and FACEBOOK are translated, so this method never returns EMAIL.
     */
    public static AccountProvider from(LoginProvider loginProvider) {
        switch (loginProvider) {
            case GOOGLE:
                return GOOGLE;
            case FACEBOOK:
                return FACEBOOK;
            default:
                // Any other LoginProvider constant ends here and throws. A null argument fails
                // earlier, with a NullPointerException from the switch.
                throw new IllegalArgumentException("Cannot create AccountProvider for OAuthProvider: " + loginProvider);
        }
    }
}
