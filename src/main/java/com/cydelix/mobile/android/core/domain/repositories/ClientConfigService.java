/*
 * Declares one operation that fetches a client configuration for a given string as a single
 * result.
 */
package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.data.entities.ClientConfig;

import io.reactivex.Single;

public interface ClientConfigService {
    Single<ClientConfig> fetchClientConfig(String apiSecret);
}
