package com.cydelix.mobile.android.core.presentation.welcome.model;

/**
 * What the welcome screen shows: the language line (olaName) instead of the claim when there is
 * one, and which pair of start/login buttons.
 */
public class WelcomeState {
    private final boolean hasOlaName;
    private final String olaName;
    private final boolean inSwitchButtonsExperiment;

    /**
     * hasOlaName is kept apart from olaName; nothing here checks that olaName is non-null when the
     * flag is true, or null when it is false.
     */
    public WelcomeState(boolean hasOlaName, String olaName, boolean inSwitchButtonsExperiment) {
        this.hasOlaName = hasOlaName;
        this.olaName = olaName;
        this.inSwitchButtonsExperiment = inSwitchButtonsExperiment;
    }

    public boolean hasOlaName() {
        return hasOlaName;
    }

    public String getOlaName() {
        return olaName;
    }

    public boolean isInSwitchButtonsExperiment() {
        return inSwitchButtonsExperiment;
    }
}
