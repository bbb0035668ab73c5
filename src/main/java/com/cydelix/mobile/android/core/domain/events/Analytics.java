package com.cydelix.mobile.android.core.domain.events;

/**
 * What the user does on the screens that analytics records: the welcome screen's buttons and its
 * experiment variant, the automatic download explanation and the download settings.
 */
public interface Analytics {
    /**
     * experiment tells whether the clicked button was the experiment variant.
     */
    void trackStartClicked(boolean experiment);

    /**
     * experiment tells whether the clicked button was the experiment variant.
     */
    void trackLoginClicked(boolean experiment);

    /**
     * Reported when the welcome screen is shown.
     */
    void trackWelcomeScreenVariant(boolean switchStartAndLogin);

    /**
     * The two buttons of the automatic download explanation.
     */
    void automaticDownloadLaterClicked();

    void automaticDownloadSettingsClicked();

    /**
     * Records the new value of a setting under its name.
     */
    void a(String name, String value);
}
