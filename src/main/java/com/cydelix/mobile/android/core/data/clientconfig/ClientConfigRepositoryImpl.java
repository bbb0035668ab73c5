/*
 * Fetches client config over ClientConfigApi and converts each ClientConfigData response to
 * ClientConfig.
 */
package com.cydelix.mobile.android.core.data.clientconfig;

import com.cydelix.mobile.android.core.data.entities.ClientConfig;
import com.cydelix.mobile.android.core.data.entities.ClientConfigData;

import io.reactivex.Single;

public class ClientConfigRepositoryImpl implements ClientConfigRepository {

    private final ClientConfigApi api;

    ClientConfigRepositoryImpl(ClientConfigApi api) {
        this.api = api;
    }

    @Override
    public Single<ClientConfig> getClientConfig(String locale) {
        // The map step runs only on success; network or parsing errors skip it and reach the
        // subscriber.
        return this.api.fetchClientConfig(locale)
                .map(ClientConfigData::toClientConfig);
    }
}
