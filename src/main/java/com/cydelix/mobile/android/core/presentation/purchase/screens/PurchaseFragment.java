/*
 * Fragment hosting the purchase screen. newInstance() stores the requested display mode in the
 * arguments, and onCreateView() reads it back to show or hide the toolbar of the inflated
 * PurchaseView. The fragment keeps the profile item selected and the bottom navigation bar
 * visible, and on back press it asks the view to reload its options.
 */
package com.cydelix.mobile.android.core.presentation.purchase.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydelix.mobile.android.core.lessonplayer.matching.BundleExtensionsKt;
import com.cydelix.mobile.android.core.presentation.base.BaseFragment;
import com.cydelix.mobile.android.core.presentation.base.commands.DisplayMode;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackPressHandler;
import com.cydelix.mobile.android.core.presentation.purchase.viewmodels.PurchaseViewModel;
import com.cydelix.mobile.android.core.presentation.purchase.views.PurchaseView;
import com.cydelix.mobile.android.da.R;

import dagger.internal.Preconditions;

public class PurchaseFragment extends BaseFragment<PurchaseViewModel> implements BackPressHandler {

    public static PurchaseFragment newInstance(DisplayMode displayMode) {
        final PurchaseFragment purchaseFragment = new PurchaseFragment();
        final Bundle args = new Bundle();

        // Stored under the key "display.mode", which onCreateView() reads back with the same key.
        BundleExtensionsKt.putEnum(args, "display.mode", displayMode);

        purchaseFragment.setArguments(args);
        return purchaseFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the view returned by the base class to be a PurchaseView.
        PurchaseView purchaseView = (PurchaseView) super.onCreateView(inflater, container, savedInstanceState);

        // Missing arguments fall back to FULL_SCREEN, so only an explicit other mode, such as
        // UNSPECIFIED, hides the toolbar.
        DisplayMode displayMode = BundleExtensionsKt.getEnum(getArguments(), "display.mode", DisplayMode.FULL_SCREEN, DisplayMode.class);

        if (displayMode == DisplayMode.FULL_SCREEN) {
            purchaseView.showToolbar();
        } else {
            purchaseView.hideToolbar();
        }
        return purchaseView;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.purchase_screen;
    }

    @Override
    protected int getBottomNavigationBarSelectedItem() {
        return R.id.action_profile;
    }

    @Override
    protected int getBottomNavigationBarVisibility() {
        return View.VISIBLE;
    }

    @Override
    public String getScreenName() {
        return "PurchaseView";
    }

    @Override
    public boolean onBackPressed() {
        ((PurchaseView) Preconditions.checkNotNull(getView())).reloadOptions();
        // The options are reloaded before returning false; both the cast and checkNotNull need the
        // fragment's view to exist at this point.
        return false;
    }
}
