package com.cydelix.mobile.android.core.presentation.settings.view.viewmodel.legalpage;

/**
 * The account section of the settings: whether the user is premium, or hidden when that could not
 * be found out.
 */
public class PremiumState {

    private final boolean premium;
    private final boolean hidden;

    /**
     * A shown section; pass hidden as true when the premium status could not be found out, which
     * the two-argument form allows.
     */
    public PremiumState(boolean premium) {
        this(premium, false);
    }

    public PremiumState(boolean premium, boolean hidden) {
        this.premium = premium;
        this.hidden = hidden;
    }

    public boolean isPremium() {
        return premium;
    }

    public boolean isHidden() {
        return hidden;
    }
}
