/*
 * Fetches a client configuration by handing the given id straight to the repository and returning
 * its Single unchanged, with no caching or mapping.
 */
package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.data.clientconfig.ClientConfigRepository;
import com.cydelix.mobile.android.core.data.entities.ClientConfig;

import io.reactivex.Single;

public class ClientConfigServiceImpl implements ClientConfigService {
    private final ClientConfigRepository clientConfigRepository;

    /**
     * Package-private, so instances come from code in this package such as its factory.
     */
    ClientConfigServiceImpl(ClientConfigRepository clientConfigRepository) {
        this.clientConfigRepository = clientConfigRepository;
    }

    @Override
    public Single<ClientConfig> fetchClientConfig(String clientId) {
        return clientConfigRepository.getClientConfig(clientId);
    }

}
