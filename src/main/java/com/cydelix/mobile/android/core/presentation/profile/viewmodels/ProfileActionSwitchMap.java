/*
 * Turns ProfileSectionType values into small case numbers for int switches. Each of the three
 * arrays is indexed by a constant's ordinal and sized from values().length, so every constant has
 * a slot. Constants that a table does not list keep Java's default 0, which no case uses.
 */
package com.cydelix.mobile.android.core.presentation.profile.viewmodels;

import com.cydelix.mobile.android.core.presentation.profile.actions.ProfileSectionType;

import kotlin.Metadata;

// Ordinal-to-case tables used by the profile view model's switches over ProfileAction.
@Metadata(mv = {1, 1, 11})
public final class ProfileActionSwitchMap
{
    public static final int[] ACCESS_AND_RATE_ACTIONS = new int[ProfileSectionType.values().length];
    public static final int[] LANGUAGE_ACTIONS;
    public static final int[] ALL_ACTIONS;

    static {
        ACCESS_AND_RATE_ACTIONS[ProfileSectionType.GET_ACCESS.ordinal()] = 1;
        ACCESS_AND_RATE_ACTIONS[ProfileSectionType.RATE.ordinal()] = 2;
        LANGUAGE_ACTIONS = new int[ProfileSectionType.values().length];
        LANGUAGE_ACTIONS[ProfileSectionType.MY_LANGUAGES.ordinal()] = 1;
        LANGUAGE_ACTIONS[ProfileSectionType.MORE_LANGUAGES.ordinal()] = 2;
        ALL_ACTIONS = new int[ProfileSectionType.values().length];
        // Seven types get the numbers 1 to 7 here; for example, HELP's slot holds 7. The smaller
        // tables reuse 1 and 2 for other types, so each table pairs only with its own switch.
        ALL_ACTIONS[ProfileSectionType.SETTINGS.ordinal()] = 1;
        ALL_ACTIONS[ProfileSectionType.MORE_LANGUAGES.ordinal()] = 2;
        ALL_ACTIONS[ProfileSectionType.MY_LANGUAGES.ordinal()] = 3;
        ALL_ACTIONS[ProfileSectionType.RATE.ordinal()] = 4;
        ALL_ACTIONS[ProfileSectionType.INVITE.ordinal()] = 5;
        ALL_ACTIONS[ProfileSectionType.GET_ACCESS.ordinal()] = 6;
        ALL_ACTIONS[ProfileSectionType.HELP.ordinal()] = 7;
    }
}
