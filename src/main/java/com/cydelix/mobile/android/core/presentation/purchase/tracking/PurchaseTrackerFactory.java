/*
 * Dagger factory that builds a PurchaseTrackerImpl from six providers: the event tracker plus the
 * language, user agent, device, authentication and clock dependencies. The providers are stored
 * unresolved. get() delegates to newInstance(), which resolves each provider and calls the
 * constructor, so every get() creates a new tracker with the currently provided values. create()
 * is the static way to obtain the factory itself.
 */
package com.cydelix.mobile.android.core.presentation.purchase.tracking;

import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.common.tracking.Tracker;
import com.cydelix.mobile.android.core.common.util.DeviceIdentifier;
import com.cydelix.mobile.android.core.common.util.UserAgentBuilder;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;

import javax.inject.Provider;

public final class PurchaseTrackerFactory implements dagger.internal.Factory<PurchaseTrackerImpl> {
    /**
     * Kept as providers, so nothing is resolved until a tracker is built.
     */
    private final Provider<Tracker> trackerProvider;

    private final Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider;

    private final Provider<UserAgentBuilder> userAgentBuilderProvider;

    private final Provider<DeviceIdentifier> deviceIdentifierProvider;

    private final Provider<AuthService> authServiceProvider;

    private final Provider<Clock> clockProvider;

    /**
     * Only stores the providers; none of them is resolved here.
     */
    public PurchaseTrackerFactory(Provider<Tracker> trackerProvider,
            Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider,
            Provider<UserAgentBuilder> userAgentBuilderProvider,
            Provider<DeviceIdentifier> deviceIdentifierProvider,
            Provider<AuthService> authServiceProvider, Provider<Clock> clockProvider) {
        this.trackerProvider = trackerProvider;
        this.languageCombinationUseCaseProvider = languageCombinationUseCaseProvider;
        this.userAgentBuilderProvider = userAgentBuilderProvider;
        this.deviceIdentifierProvider = deviceIdentifierProvider;
        this.authServiceProvider = authServiceProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public PurchaseTrackerImpl get() {
        // Nothing is cached, so each call builds a separate PurchaseTrackerImpl.
        return newInstance(trackerProvider, languageCombinationUseCaseProvider, userAgentBuilderProvider, deviceIdentifierProvider, authServiceProvider, clockProvider);
    }

    /**
     * Equivalent to calling the constructor with the same six providers.
     */
    public static PurchaseTrackerFactory create(Provider<Tracker> trackerProvider,
            Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider,
            Provider<UserAgentBuilder> userAgentBuilderProvider,
            Provider<DeviceIdentifier> deviceIdentifierProvider,
            Provider<AuthService> authServiceProvider, Provider<Clock> clockProvider) {
        return new PurchaseTrackerFactory(trackerProvider, languageCombinationUseCaseProvider, userAgentBuilderProvider, deviceIdentifierProvider, authServiceProvider, clockProvider);
    }

    /**
     * The values are resolved in declaration order and passed by position. They must therefore
     * match the PurchaseTrackerImpl constructor's order: tracker, language combination, user
     * agent, device identifier, auth service, clock.
     */
    public static PurchaseTrackerImpl newInstance(Provider<Tracker> trackerProvider,
            Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider,
            Provider<UserAgentBuilder> userAgentBuilderProvider,
            Provider<DeviceIdentifier> deviceIdentifierProvider,
            Provider<AuthService> authServiceProvider, Provider<Clock> clockProvider) {
        return new PurchaseTrackerImpl(trackerProvider.get(), languageCombinationUseCaseProvider.get(), userAgentBuilderProvider.get(), deviceIdentifierProvider.get(), authServiceProvider.get(), clockProvider.get());
    }
}
