/*
 * Dagger factory for LessonTracker that holds six providers and turns them into constructor
 * arguments on each request. Nothing is cached, so each get yields a new tracker with freshly
 * resolved dependencies.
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

public final class LessonTrackerFactory implements Factory<LessonTracker> {
    /**
     * Each provider feeds the constructor slot of its declared type. For example, the Clock
     * provider fills the parameter LessonTracker names userInfo.
     */
    private final Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider;
    private final Provider<AuthService> authServiceProvider;
    private final Provider<Tracker> trackerProvider;
    private final Provider<UserAgentBuilder> appInfoProvider;
    private final Provider<DeviceIdentifier> deviceInfoProvider;
    private final Provider<Clock> userInfoProvider;

    public LessonTrackerFactory(Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider, Provider<AuthService> authServiceProvider, Provider<Tracker> trackerProvider, Provider<UserAgentBuilder> appInfoProvider, Provider<DeviceIdentifier> deviceInfoProvider, Provider<Clock> userInfoProvider) {
        this.languageCombinationUseCaseProvider = languageCombinationUseCaseProvider;
        this.authServiceProvider = authServiceProvider;
        this.trackerProvider = trackerProvider;
        this.appInfoProvider = appInfoProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.userInfoProvider = userInfoProvider;
    }

    @Override
    public LessonTracker get() {
        // Delegates to the static builder, so both paths construct the tracker the same way.
        return newInstance(languageCombinationUseCaseProvider, authServiceProvider, trackerProvider, appInfoProvider, deviceInfoProvider, userInfoProvider);
    }

    /**
     * Argument order follows LessonTracker's constructor: use case, auth service, tracker, then
     * app, device and clock. All six types differ, so swapping two providers fails to compile.
     */
    public static LessonTracker newInstance(Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider, Provider<AuthService> authServiceProvider, Provider<Tracker> trackerProvider, Provider<UserAgentBuilder> appInfoProvider, Provider<DeviceIdentifier> deviceInfoProvider, Provider<Clock> userInfoProvider) {
        return new LessonTracker(languageCombinationUseCaseProvider.get(), authServiceProvider.get(), trackerProvider.get(), appInfoProvider.get(), deviceInfoProvider.get(), userInfoProvider.get());
    }

    /**
     * Keeps the providers unresolved, so dependency lookup waits until the first get and repeats
     * on each later one.
     */
    public static LessonTrackerFactory create(Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider, Provider<AuthService> authServiceProvider, Provider<Tracker> trackerProvider, Provider<UserAgentBuilder> appInfoProvider, Provider<DeviceIdentifier> deviceInfoProvider, Provider<Clock> userInfoProvider) {
        return new LessonTrackerFactory(languageCombinationUseCaseProvider, authServiceProvider, trackerProvider, appInfoProvider, deviceInfoProvider, userInfoProvider);
    }
}
