package com.cydelix.mobile.android.core.presentation.settings.view.viewmodel.legalpage;

/**
 * The testing section of the settings: whether it is shown, and whether the app talks to the
 * staging backend.
 */
public class SettingsLink {

    private final boolean testingEnabled;
    private final boolean stagingEnabled;

    /**
     * No rule ties the two flags together; each getter returns just the value passed here.
     */
    public SettingsLink(boolean testingEnabled, boolean stagingEnabled) {
        this.testingEnabled = testingEnabled;
        this.stagingEnabled = stagingEnabled;
    }

    public boolean isTestingEnabled() {
        return testingEnabled;
    }

    public boolean isStagingEnabled() {
        return stagingEnabled;
    }
}
