/*
 * Maps each AppStatus constant to a branch number from one to four, so that the view model can
 * switch on a plain int. Constants that are not listed keep the array's default of zero and match
 * none of those branches.
 */
package com.cydelix.mobile.android.core.presentation.splashscreen.viewmodels;

import com.cydelix.mobile.android.core.data.entities.AppStatus;

import kotlin.Metadata;

// Switch table from VersionStatus ordinals to the branch indices of the view model's when expression.
@Metadata(mv = {1, 1, 11})
public final class VersionStatusMapping {
    // Indexed by ordinal and sized to AppStatus.values().length, so every AppStatus ordinal is a
    // valid index, including constants added later.
    public static final int[] $SwitchMap$com$cydelix$mobile$android$core$data$entities$VersionStatus = new int[AppStatus.values().length];

    static {
        $SwitchMap$com$cydelix$mobile$android$core$data$entities$VersionStatus[AppStatus.OK.ordinal()] = 1;
        $SwitchMap$com$cydelix$mobile$android$core$data$entities$VersionStatus[AppStatus.SHOULD_UPDATE.ordinal()] = 2;
        $SwitchMap$com$cydelix$mobile$android$core$data$entities$VersionStatus[AppStatus.MUST_UPDATE.ordinal()] = 3;
        $SwitchMap$com$cydelix$mobile$android$core$data$entities$VersionStatus[AppStatus.DEPRECATED.ordinal()] = 4;
    }
}
