package com.cydelix.mobile.android.core.presentation.funnel.viewmodels.flags;

/**
 * Simple abstraction for a binary flag, that can be set only once.
 */
public interface OneTimeFlag {
    /**
     * Reports whether the flag has been marked; implementations decide where the value lives.
     */
    boolean isSet();
    void markSet();
}
