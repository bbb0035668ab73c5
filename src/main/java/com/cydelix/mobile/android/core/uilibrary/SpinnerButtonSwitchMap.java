/*
 * Lookup table indexed by SpinnerButton.State ordinal that gives a case number: IDLE maps to 1,
 * SPINNING to 2, and any other state keeps the default 0. The array is sized to the enum, so every
 * ordinal is a valid index.
 */
package com.cydelix.mobile.android.core.uilibrary;

import kotlin.Metadata;

/**
 * Maps {@link SpinnerButton.State} ordinals to switch case indices.
 */
@Metadata(mv = {1, 1, 11})
public final class SpinnerButtonSwitchMap {
    public static final int[] $SwitchMap$com$cydelix$mobile$android$core$uilibrary$SpinnerButton$State = new int[SpinnerButton.State.values().length];

    static {
        $SwitchMap$com$cydelix$mobile$android$core$uilibrary$SpinnerButton$State[SpinnerButton.State.IDLE.ordinal()] = 1;
        $SwitchMap$com$cydelix$mobile$android$core$uilibrary$SpinnerButton$State[SpinnerButton.State.SPINNING.ordinal()] = 2;
    }
}
