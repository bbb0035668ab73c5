/*
 * App update states read by Moshi from JSON strings such as should_update. The status field holds
 * that same string for each constant.
 */
package com.cydelix.mobile.android.core.data.entities;

import com.squareup.moshi.Json;

public enum AppStatus {
    @Json(name = "ok") OK("ok"),
    @Json(name = "should_update") SHOULD_UPDATE("should_update"),
    @Json(name = "must_update") MUST_UPDATE("must_update"),
    @Json(name = "deprecated") DEPRECATED("deprecated");

    private final String status;

    AppStatus(final String status) {
        this.status = status;
    }
}
