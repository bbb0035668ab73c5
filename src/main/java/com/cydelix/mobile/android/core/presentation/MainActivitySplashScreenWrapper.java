package com.cydelix.mobile.android.core.presentation;

import android.content.Intent;

/**
 * What the splash screen needs of the activity: the intent it was launched with, which the splash
 * routes, and the loading indicator it hides once it has routed.
 */
public interface MainActivitySplashScreenWrapper {

    /**
     * MainActivity meets this with Activity.getIntent and has no override of its own.
     */
    Intent getIntent();

    void hideLoading();
}
