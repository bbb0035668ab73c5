/*
 * Supplies the API base URL as a String. Each get() reads the staging-flag preference from its
 * provider, and HttpModule.baseUrl picks the staging or production address from the flag's value
 * at that moment, so a changed flag shows up on the next get().
 */
package com.cydelix.mobile.android.core.domain.providers;

import com.f2prateek.rx.preferences2.Preference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseUrlProvider implements Factory<String> {
    private final Provider<Preference<Boolean>> stagingFlagProvider;

    @Override
    public String get() {
        return baseUrl();
    }

    public BaseUrlProvider(Provider<Preference<Boolean>> stagingFlagProvider) {
        this.stagingFlagProvider = stagingFlagProvider;
    }

    public String baseUrl() {
        return provideBaseUrl(this.stagingFlagProvider);
    }

    public static String provideBaseUrl(Provider<Preference<Boolean>> stagingFlagProvider) {
        return proxyBaseUrl(stagingFlagProvider.get());
    }

    public static BaseUrlProvider create(Provider<Preference<Boolean>> stagingFlagProvider) {
        return new BaseUrlProvider(stagingFlagProvider);
    }

    /**
     * Static entry for callers that already hold the preference, skipping the Provider
     * indirection.
     */
    public static String proxyBaseUrl(Preference<Boolean> stagingFlag) {
        // baseUrl never returns null, so this check cannot fail in practice.
        return Preconditions.checkNotNull(HttpModule.baseUrl(stagingFlag), "Cannot return null from a non-@Nullable @Provides method");
    }
}
