package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.data.skus.SkusService;

/**
 * The SKU repository over the SKU service of the backend.
 */
public class SkuRepository {

    private final SkusService skusService;

    /**
     * The service is given from outside and kept for the repository's lifetime.
     */
    public SkuRepository(SkusService skusService) {
        this.skusService = skusService;
    }
}
