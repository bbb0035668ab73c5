package com.cydelix.mobile.android.core.data.clientconfig;

import com.cydelix.mobile.android.core.data.entities.ClientConfig;

import io.reactivex.x;

public interface ClientConfigRepository {

    /** Fetches the client config for the given locale. */
    x<ClientConfig> getClientConfig(String locale);
}
