/*
 * Navigates between screens with a support FragmentManager, replacing the fragment in the core
 * container. Each fragment is tagged with its class's canonical name, and the same string names
 * its back stack entry. goBack relies on that shared name to find the top fragment and let it
 * handle the back press before popping. Play Store links go through the Context instead, and
 * exitApp stops the process.
 */
package com.cydelix.mobile.android.core.presentation.base.navigation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.cydelix.mobile.android.core.presentation.base.ScreenNameProvider;
import com.cydelix.mobile.android.da.R;

public class FragmentNavigator implements Navigator {

    private final Context context;
    private final FragmentManager fragmentManager;

    FragmentNavigator(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void show(Fragment fragment) {
        showWithBackStack(fragment, true);
    }

    @Override
    public void showWithBackStack(Fragment fragment, boolean addToBackStack) {
        // getCanonicalName returns null for anonymous or local classes. Two instances of the same
        // class get the same tag, so findFragmentByTag can return either of them.
        String tag = fragment.getClass().getCanonicalName();
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .replace(R.id.core_container, fragment, tag);

        // Without a back stack entry this replace cannot be undone by goBack. currentFragment
        // would then read an older entry's name, which may not match the visible fragment.
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // commit is asynchronous, so the fragment is not attached when this method returns. The
        // support library throws IllegalStateException if commit runs after the host's state was
        // saved.
        transaction.commit();

        if (fragment instanceof ScreenNameProvider) {
            timber.log.Timber.d("Added screen: %s", ((ScreenNameProvider) fragment).getScreenName());
        }

    }

    @Override
    public void showDialog(DialogFragment fragment) {
        String tag = fragment.getClass().getCanonicalName();
        fragment.show(fragmentManager, tag);
    }

    @Override
    public void resetAndShow(Fragment fragment) {
        // The count is captured before the loop because each pop shrinks it. For example, 3
        // entries give exactly 3 immediate pops, leaving an empty stack before show adds the new
        // screen.
        int backStackCount = fragmentManager.getBackStackEntryCount();
        for (int i = 0; i < backStackCount; i++) {
            fragmentManager.popBackStackImmediate();
        }
        show(fragment);
    }

    @Override
    public boolean goBack() {
        // The last entry is never popped. With one entry this returns false, so the caller can
        // handle back itself, such as by closing the activity.
        if (fragmentManager.getBackStackEntryCount() <= 1) {
            return false;
        }
        Fragment currentFragment = currentFragment();
        // If the top fragment handles the back press and returns true, the press is consumed and
        // nothing is popped.
        if (currentFragment instanceof BackPressHandler && ((BackPressHandler)currentFragment).onBackPressed()) {
            return true;
        }
        fragmentManager.popBackStackImmediate();
        return true;
    }

    @Override
    public int getBackStackCount() {
        return fragmentManager.getBackStackEntryCount();
    }

    @Override
    public void openPlayStore(String packageName) {
        try {
            Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            // Starting an activity from a non-Activity Context requires NEW_TASK on Android.
            storeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(storeIntent);
        } catch (ActivityNotFoundException exc) {
            // fall back for devices where the google play is not installed
            Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            storeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If no app can open the web URL either, this second startActivity throws
            // ActivityNotFoundException to the caller.
            context.startActivity(storeIntent);
        }
    }

    @Override
    public void exitApp() {
        // Terminates the process immediately with status 0, without finishing activities or
        // running lifecycle callbacks.
        System.exit(0);
    }

    private Fragment currentFragment() {
        // Reads the name of the top back stack entry and would throw on an empty stack. goBack
        // only calls this with two or more entries.
        String currentFragmentName = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName();
        return fragmentManager.findFragmentByTag(currentFragmentName);
    }

    @Override
    public void showDetail(int containerId, Fragment launchFragment) {
        // No tag and no back stack entry are added, so goBack cannot undo or intercept this detail
        // replacement.
        fragmentManager.beginTransaction()
                .replace(containerId, launchFragment)
                .commit();

        if (launchFragment instanceof ScreenNameProvider) {
            timber.log.Timber.d("Added detail view: %s", ((ScreenNameProvider) launchFragment).getScreenName());
        }
    }

}
