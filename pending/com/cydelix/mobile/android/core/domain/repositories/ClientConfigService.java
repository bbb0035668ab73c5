package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.data.entities.ClientConfig;

import io.reactivex.x;

/**
 * Fetches the client configuration for a client identifier.
 */
public interface ClientConfigService {
    x<ClientConfig> fetchClientConfig(String apiSecret);
}
