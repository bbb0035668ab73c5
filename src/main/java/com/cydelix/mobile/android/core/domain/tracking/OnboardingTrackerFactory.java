/*
 * Dagger factory for OnboardingTracker that resolves six providers into a new tracker on every
 * get, with no caching between calls.
 */
package com.cydelix.mobile.android.core.domain.tracking;

import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.common.tracking.Tracker;
import com.cydelix.mobile.android.core.common.util.DeviceIdentifier;
import com.cydelix.mobile.android.core.common.util.UserAgentBuilder;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingTrackerFactory implements Factory<OnboardingTracker> {
    /**
     * Declared in the order OnboardingTracker's constructor expects, with the tracker first.
     * LessonTrackerFactory puts the use case first instead.
     */
    private final Provider<Tracker> trackerProvider;
    private final Provider<AuthService> authServiceProvider;
    private final Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider;
    private final Provider<UserAgentBuilder> appInfoProvider;
    private final Provider<DeviceIdentifier> deviceInfoProvider;
    /**
     * Supplies the Clock that the tracker stores as userInfo and passes into every Event it
     * builds.
     */
    private final Provider<Clock> userInfoProvider;

    public OnboardingTrackerFactory(Provider<Tracker> trackerProvider, Provider<AuthService> authServiceProvider, Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider, Provider<UserAgentBuilder> appInfoProvider, Provider<DeviceIdentifier> deviceInfoProvider, Provider<Clock> userInfoProvider) {
        this.trackerProvider = trackerProvider;
        this.authServiceProvider = authServiceProvider;
        this.languageCombinationUseCaseProvider = languageCombinationUseCaseProvider;
        this.appInfoProvider = appInfoProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.userInfoProvider = userInfoProvider;
    }

    @Override
    public OnboardingTracker get() {
        // Routes through newInstance, so injected and manual construction follow the same path.
        return newInstance(trackerProvider, authServiceProvider, languageCombinationUseCaseProvider, appInfoProvider, deviceInfoProvider, userInfoProvider);
    }

    /**
     * Each provider's get is called exactly once, left to right, before the package-private
     * constructor runs. All six types differ, so a wrong order does not compile.
     */
    public static OnboardingTracker newInstance(Provider<Tracker> trackerProvider, Provider<AuthService> authServiceProvider, Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider, Provider<UserAgentBuilder> appInfoProvider, Provider<DeviceIdentifier> deviceInfoProvider, Provider<Clock> userInfoProvider) {
        return new OnboardingTracker(trackerProvider.get(), authServiceProvider.get(), languageCombinationUseCaseProvider.get(), appInfoProvider.get(), deviceInfoProvider.get(), userInfoProvider.get());
    }

    /**
     * Only stores the providers; their resolution waits until get.
     */
    public static OnboardingTrackerFactory create(Provider<Tracker> trackerProvider, Provider<AuthService> authServiceProvider, Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider, Provider<UserAgentBuilder> appInfoProvider, Provider<DeviceIdentifier> deviceInfoProvider, Provider<Clock> userInfoProvider) {
        return new OnboardingTrackerFactory(trackerProvider, authServiceProvider, languageCombinationUseCaseProvider, appInfoProvider, deviceInfoProvider, userInfoProvider);
    }
}
