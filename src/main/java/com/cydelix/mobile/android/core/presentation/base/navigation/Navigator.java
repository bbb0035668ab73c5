/*
 * Navigation contract for fragment screens, dialogs, back stack control, Play Store links and app
 * exit. FragmentNavigator implements it, and the command classes delegate to it.
 */
package com.cydelix.mobile.android.core.presentation.base.navigation;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

public interface Navigator {

    void show(Fragment fragment);

    void showWithBackStack(Fragment fragment, boolean addToBackStack);

    void showDialog(DialogFragment displayAlertDialogFragment);

    void resetAndShow(Fragment fragment);

    boolean goBack();

    int getBackStackCount();

    void openPlayStore(String packageName);

    void exitApp();

    void showDetail(int containerId, Fragment launchFragment);

}
