/*
 * Supplies the request-signing configuration from HttpModule.awsConfig. It needs no dependencies,
 * so create() hands out one shared stateless factory, while each get() still asks the module for a
 * new config object.
 */
package com.cydelix.mobile.android.core.domain.providers;

import com.cydelix.mobile.android.aws.signing.AwsSigningConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AwsConfigProvider implements Factory<AwsSigningConfig> {
    private static final AwsConfigProvider INSTANCE = new AwsConfigProvider();

    @Override
    public AwsSigningConfig get() {
        return config();
    }

    public AwsSigningConfig config() {
        return awsConfig();
    }

    public static AwsConfigProvider create() {
        return INSTANCE;
    }

    public static AwsSigningConfig awsConfig() {
        return proxyAwsConfig();
    }

    public static AwsSigningConfig proxyAwsConfig() {
        return Preconditions.checkNotNull(HttpModule.awsConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
