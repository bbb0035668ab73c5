/*
 * Dagger factory that builds AppServices from six providers. create or the constructor stores the
 * providers unresolved, and get, provide and newInstance each end in one AppServices constructor
 * call. Each get resolves every provider again and passes the values in a fixed order:
 * LanguageCombinationUseCase, AuthService, UserAgentBuilder, DeviceIdentifier, Clock, Tracker.
 */
package com.cydelix.mobile.android.core.appbase.factory;

import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.common.tracking.Tracker;
import com.cydelix.mobile.android.core.common.util.DeviceIdentifier;
import com.cydelix.mobile.android.core.common.util.UserAgentBuilder;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<AppServices> {
	/**
	 * Field names are used as they stand; the type, not the name, decides which AppServices
	 * constructor argument each field feeds.
	 */
	private final Provider<LanguageCombinationUseCase> courseProvider;

	private final Provider<AuthService> userRepositoryProvider;

	private final Provider<UserAgentBuilder> configProvider;

	private final Provider<DeviceIdentifier> networkProvider;

	private final Provider<Clock> analyticsProvider;

	private final Provider<Tracker> trackerProvider;

	public ServiceFactory(Provider<LanguageCombinationUseCase> courseProvider, Provider<AuthService> userRepositoryProvider, Provider<UserAgentBuilder> configProvider, Provider<DeviceIdentifier> networkProvider, Provider<Clock> analyticsProvider, Provider<Tracker> trackerProvider) {
		this.courseProvider = courseProvider;
		this.userRepositoryProvider = userRepositoryProvider;
		this.configProvider = configProvider;
		this.networkProvider = networkProvider;
		this.analyticsProvider = analyticsProvider;
		this.trackerProvider = trackerProvider;
	}

	/**
	 * This factory caches nothing, so whether repeated calls yield the same dependencies depends
	 * on the providers.
	 */
	@Override
	public AppServices get() {
		return provide();
	}

	public AppServices provide() {
		return newInstance(courseProvider, userRepositoryProvider, configProvider, networkProvider, analyticsProvider, trackerProvider);
	}

	/**
	 * Lets callers build AppServices from their own providers without a factory instance. The
	 * order of get calls is the order of constructor arguments, so adding a dependency means
	 * changing this call, the constructor and create together.
	 */
	public static AppServices newInstance(Provider<LanguageCombinationUseCase> courseProvider, Provider<AuthService> userRepositoryProvider, Provider<UserAgentBuilder> configProvider, Provider<DeviceIdentifier> networkProvider, Provider<Clock> analyticsProvider, Provider<Tracker> trackerProvider) {
		return new AppServices(courseProvider.get(), userRepositoryProvider.get(), configProvider.get(), networkProvider.get(), analyticsProvider.get(), trackerProvider.get());
	}

	/**
	 * Returns a factory that holds the providers unresolved until get is called.
	 */
	public static ServiceFactory create(Provider<LanguageCombinationUseCase> courseProvider, Provider<AuthService> userRepositoryProvider, Provider<UserAgentBuilder> configProvider, Provider<DeviceIdentifier> networkProvider, Provider<Clock> analyticsProvider, Provider<Tracker> trackerProvider) {
		return new ServiceFactory(courseProvider, userRepositoryProvider, configProvider, networkProvider, analyticsProvider, trackerProvider);
	}
}
