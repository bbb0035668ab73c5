package com.cydelix.mobile.android.core.presentation.purchase.tracking;

import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.common.tracking.Tracker;
import com.cydelix.mobile.android.core.common.util.DeviceIdentifier;
import com.cydelix.mobile.android.core.common.util.UserAgentBuilder;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;

import javax.a.a_2;

/**
 * Builds a PurchaseTrackerImpl from six providers, reading each one fresh on every get(), so no
 * instance is shared.
 */
public final class PurchaseTrackerFactory implements dagger.a.c_2<PurchaseTrackerImpl> {
    private final a_2<Tracker> trackerProvider;

    private final a_2<LanguageCombinationUseCase> languageCombinationUseCaseProvider;

    private final a_2<UserAgentBuilder> userAgentBuilderProvider;

    private final a_2<DeviceIdentifier> deviceIdentifierProvider;

    private final a_2<AuthService> authServiceProvider;

    private final a_2<Clock> clockProvider;

    public PurchaseTrackerFactory(a_2<Tracker> trackerProvider,
            a_2<LanguageCombinationUseCase> languageCombinationUseCaseProvider,
            a_2<UserAgentBuilder> userAgentBuilderProvider,
            a_2<DeviceIdentifier> deviceIdentifierProvider,
            a_2<AuthService> authServiceProvider, a_2<Clock> clockProvider) {
        this.trackerProvider = trackerProvider;
        this.languageCombinationUseCaseProvider = languageCombinationUseCaseProvider;
        this.userAgentBuilderProvider = userAgentBuilderProvider;
        this.deviceIdentifierProvider = deviceIdentifierProvider;
        this.authServiceProvider = authServiceProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public PurchaseTrackerImpl get() {
        return newInstance(trackerProvider, languageCombinationUseCaseProvider, userAgentBuilderProvider, deviceIdentifierProvider, authServiceProvider, clockProvider);
    }

    public static PurchaseTrackerFactory create(a_2<Tracker> trackerProvider,
            a_2<LanguageCombinationUseCase> languageCombinationUseCaseProvider,
            a_2<UserAgentBuilder> userAgentBuilderProvider,
            a_2<DeviceIdentifier> deviceIdentifierProvider,
            a_2<AuthService> authServiceProvider, a_2<Clock> clockProvider) {
        return new PurchaseTrackerFactory(trackerProvider, languageCombinationUseCaseProvider, userAgentBuilderProvider, deviceIdentifierProvider, authServiceProvider, clockProvider);
    }

    /**
     * Provider order must match the PurchaseTrackerImpl constructor: tracker, language
     * combination, user agent, device identifier, auth service, clock.
     */
    public static PurchaseTrackerImpl newInstance(a_2<Tracker> trackerProvider,
            a_2<LanguageCombinationUseCase> languageCombinationUseCaseProvider,
            a_2<UserAgentBuilder> userAgentBuilderProvider,
            a_2<DeviceIdentifier> deviceIdentifierProvider,
            a_2<AuthService> authServiceProvider, a_2<Clock> clockProvider) {
        // Every provider is read right away, so each dependency must already be obtainable when
        // the tracker is requested.
        return new PurchaseTrackerImpl(trackerProvider.get(), languageCombinationUseCaseProvider.get(), userAgentBuilderProvider.get(), deviceIdentifierProvider.get(), authServiceProvider.get(), clockProvider.get());
    }
}
