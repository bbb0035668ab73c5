package com.cydelix.mobile.android.core.presentation.profile.viewmodels;

import com.cydelix.mobile.android.core.presentation.profile.model.ProfileAction;

import kotlin.Metadata;

// Ordinal-to-case tables used by the profile view model's switches over ProfileAction.
@Metadata(mv = {1, 1, 11})
public final class ProfileActionSwitchMap
{
    // Each table is sized to the enum's length at class init, so added constants never overflow
    // it. Unlisted constants read as 0, which a switch treats as no matching case.
    public static final int[] ACCESS_AND_RATE_ACTIONS = new int[ProfileAction.values().length];
    public static final int[] LANGUAGE_ACTIONS;
    public static final int[] ALL_ACTIONS;

    static {
        // Only GET_ACCESS and RATE are mapped here; every other action maps to 0.
        ACCESS_AND_RATE_ACTIONS[ProfileAction.GET_ACCESS.ordinal()] = 1;
        ACCESS_AND_RATE_ACTIONS[ProfileAction.RATE.ordinal()] = 2;
        LANGUAGE_ACTIONS = new int[ProfileAction.values().length];
        LANGUAGE_ACTIONS[ProfileAction.MY_LANGUAGES.ordinal()] = 1;
        LANGUAGE_ACTIONS[ProfileAction.MORE_LANGUAGES.ordinal()] = 2;
        // Case numbers are assigned by this listing order, not by enum order. For example,
        // ALL_ACTIONS[HELP.ordinal()] is 7 even if HELP is declared first.
        ALL_ACTIONS = new int[ProfileAction.values().length];
        ALL_ACTIONS[ProfileAction.SETTINGS.ordinal()] = 1;
        ALL_ACTIONS[ProfileAction.MORE_LANGUAGES.ordinal()] = 2;
        ALL_ACTIONS[ProfileAction.MY_LANGUAGES.ordinal()] = 3;
        ALL_ACTIONS[ProfileAction.RATE.ordinal()] = 4;
        ALL_ACTIONS[ProfileAction.INVITE.ordinal()] = 5;
        ALL_ACTIONS[ProfileAction.GET_ACCESS.ordinal()] = 6;
        ALL_ACTIONS[ProfileAction.HELP.ordinal()] = 7;
    }
}
