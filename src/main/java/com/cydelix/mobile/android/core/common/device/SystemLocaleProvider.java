package com.cydelix.mobile.android.core.common.device;

import android.content.res.Resources;

public class SystemLocaleProvider implements LocaleProvider {

    /**
     * Package-private, so other packages obtain instances through LocaleProviderFactory.
     */
    SystemLocaleProvider() {
        // prevent initialisation of this class from other packages!
    }

    @Override
    public String getLocale() {
        // Reads the system-wide configuration rather than an app context, so an app-level locale
        // override is not reflected here.
        return Resources.getSystem().getConfiguration().locale.toString();
    }
}
