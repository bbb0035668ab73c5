package com.cydelix.mobile.android.core.presentation.login.tracking;

import com.cydelix.mobile.android.core.presentation.base.analytics.AccountProvider;

/**
 * Three login lifecycle hooks, each taking the AccountProvider involved; LoginTracker turns them
 * into analytics events.
 */
public interface LoginTrackingCallbacks {

    void onLoginSelected(AccountProvider provider);

    void onLoginSuccess(AccountProvider provider);

    void onLoginFailure(AccountProvider provider);
}
