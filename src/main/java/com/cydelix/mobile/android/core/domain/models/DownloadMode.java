/*
 * Lists the three download modes, each carrying a fixed lowercase string returned by getValue().
 */
package com.cydelix.mobile.android.core.domain.models;

public enum DownloadMode {
    MANUAL("manual"),
    AUTOMATIC_WIFI("automatic_wifi"),
    AUTOMATIC_MOBILE("automatic_mobile");
    
    private final String value;
    
    DownloadMode(String value) {
        this.value = value;
    }
    
    public String getValue() {
        return value;
    }
}
