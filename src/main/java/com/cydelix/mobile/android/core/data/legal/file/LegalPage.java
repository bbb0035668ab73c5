package com.cydelix.mobile.android.core.data.legal.file;

import java.util.Locale;

/**
 * Different version of legal pages, associated files will be <code>pagename.html</code>
 */
public enum LegalPage {
    /**
     * Each constant maps to one file and one HTML API page name, both derived from the lowercased
     * constant name.
     */
    IMPRINT, TERMS, PRIVACY;

    /**
     * File name with extension
     */
    public String getFileName() {
        return getPageName() + ".html";
    }

    /**
     * Legal page name used in HTML API
     */
    public String getPageName() {
        // Locale.US keeps the lowering stable regardless of device locale, so IMPRINT is always
        // "imprint".
        return toString().toLowerCase(Locale.US);
    }
}
