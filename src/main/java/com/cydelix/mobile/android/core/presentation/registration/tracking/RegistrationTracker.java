/*
 * Registration analytics: a screen-shown event that takes no provider, plus selected, success and
 * failure events for a given account provider.
 */
package com.cydelix.mobile.android.core.presentation.registration.tracking;

import com.cydelix.mobile.android.core.presentation.base.analytics.AccountProvider;

public interface RegistrationTracker {

    void trackShown();

    void trackSelected(AccountProvider accountProvider);

    void trackSuccess(AccountProvider accountProvider);

    void trackFailure(AccountProvider accountProvider);
}
