/*
 * Full-screen fragment for the must-update state. It builds on BaseFragment with
 * AppMustUpdateViewModel, inflates app_must_update_screen and reports the fixed name
 * AppMustUpdateScreen. Back presses are answered by its view.
 */
package com.cydelix.mobile.android.core.presentation.app_update.screen;

import com.cydelix.mobile.android.core.presentation.app_update.view.AppMustUpdateView;
import com.cydelix.mobile.android.core.presentation.app_update.view.viewmodel.AppMustUpdateViewModel;
import com.cydelix.mobile.android.core.presentation.base.BaseFragment;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackPressHandler;
import com.cydelix.mobile.android.da.R;

import dagger.internal.Preconditions;

public class AppMustUpdateScreen
    extends BaseFragment<AppMustUpdateViewModel>
    implements BackPressHandler {
    public static AppMustUpdateScreen newInstance() {
        return new AppMustUpdateScreen();
    }

    @Override
    public boolean onBackPressed() {
        // The root view must be an AppMustUpdateView, or the cast fails. checkNotNull throws when
        // there is no view, before creation or after destruction. The answer is the model's
        // isUpdateRequired.
        return ((AppMustUpdateView) Preconditions.checkNotNull(getView())).canProceed();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.app_must_update_screen;
    }

    @Override
    public String getScreenName() {
        return "AppMustUpdateScreen";
    }
}
