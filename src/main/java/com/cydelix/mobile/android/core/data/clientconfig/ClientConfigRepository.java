package com.cydelix.mobile.android.core.data.clientconfig;

import com.cydelix.mobile.android.core.data.entities.ClientConfig;

import io.reactivex.Single;

public interface ClientConfigRepository {

    /** Fetches the client config for the given locale. */
    Single<ClientConfig> getClientConfig(String locale);
}
