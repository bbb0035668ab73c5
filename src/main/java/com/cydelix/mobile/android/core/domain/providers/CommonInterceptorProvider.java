/*
 * Supplies the request-signing interceptor. Each get() pulls an ApiConfig, a signing config and a
 * Clock from their three providers, in that order, and passes them to
 * HttpModule.createSigningInterceptor, which wraps them in a new SigningInterceptor. Nothing is
 * cached here, so repeated get() calls give distinct interceptors built from whatever the
 * providers return at that moment.
 */
package com.cydelix.mobile.android.core.domain.providers;

import com.cydelix.mobile.android.aws.signing.AwsSigningConfig;
import com.cydelix.mobile.android.core.common.network.ApiConfig;
import com.cydelix.mobile.android.core.common.config.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class CommonInterceptorProvider implements Factory<Interceptor> {
    /**
     * Field names differ from their types: sessionProvider yields the ApiConfig and
     * settingsProvider yields the Clock. They are passed by position, so their order must match
     * the module's parameters.
     */
    private final Provider<ApiConfig> sessionProvider;
    private final Provider<AwsSigningConfig> awsConfigProvider;
    private final Provider<Clock> settingsProvider;

    @Override
    public Interceptor get() {
        return interceptor();
    }

    public CommonInterceptorProvider(Provider<ApiConfig> sessionProvider, Provider<AwsSigningConfig> awsConfigProvider, Provider<Clock> settingsProvider) {
        this.sessionProvider = sessionProvider;
        this.awsConfigProvider = awsConfigProvider;
        this.settingsProvider = settingsProvider;
    }

    public Interceptor interceptor() {
        return provideInterceptor(this.sessionProvider, this.awsConfigProvider, this.settingsProvider);
    }

    public static Interceptor provideInterceptor(Provider<ApiConfig> sessionProvider, Provider<AwsSigningConfig> awsConfigProvider, Provider<Clock> settingsProvider) {
        return proxyProvideInterceptor(sessionProvider.get(), awsConfigProvider.get(), settingsProvider.get());
    }

    public static CommonInterceptorProvider create(Provider<ApiConfig> sessionProvider, Provider<AwsSigningConfig> awsConfigProvider, Provider<Clock> settingsProvider) {
        return new CommonInterceptorProvider(sessionProvider, awsConfigProvider, settingsProvider);
    }

    /**
     * The arguments go straight through, in the same order, to the SigningInterceptor constructor.
     */
    public static Interceptor proxyProvideInterceptor(ApiConfig session, AwsSigningConfig awsConfig, Clock settings) {
        return Preconditions.checkNotNull(HttpModule.createSigningInterceptor(session, awsConfig, settings), "Cannot return null from a non-@Nullable @Provides method");
    }
}
