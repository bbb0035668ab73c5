/*
 * Social login providers. getName supplies the word that opens the provider Authorization header.
 */
package com.cydelix.mobile.android.core.data.auth;

public enum LoginProvider {
    FACEBOOK("Facebook"),
    GOOGLE("Google");

    private String name;

    LoginProvider(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
