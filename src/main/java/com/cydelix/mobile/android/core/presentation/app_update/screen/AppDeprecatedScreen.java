/*
 * Full-screen fragment for the deprecated-app state. It builds on BaseFragment with
 * AppDeprecatedViewModel, inflates app_deprecated_screen and reports the fixed name
 * AppDeprecatedScreen. Back presses are answered by its view.
 */
package com.cydelix.mobile.android.core.presentation.app_update.screen;

import com.cydelix.mobile.android.core.presentation.app_update.view.AppDeprecatedView;
import com.cydelix.mobile.android.core.presentation.app_update.view.viewmodel.AppDeprecatedViewModel;
import com.cydelix.mobile.android.core.presentation.base.BaseFragment;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackPressHandler;
import com.cydelix.mobile.android.da.R;

import dagger.internal.Preconditions;

public class AppDeprecatedScreen
    extends BaseFragment<AppDeprecatedViewModel>
    implements BackPressHandler {
    public static AppDeprecatedScreen newInstance() {
        return new AppDeprecatedScreen();
    }

    @Override
    public boolean onBackPressed() {
        // The root view must be an AppDeprecatedView, or the cast fails. checkNotNull throws if
        // the view has not been created yet or was already destroyed. The returned boolean comes
        // from the view model's dismiss.
        return ((AppDeprecatedView) Preconditions.checkNotNull(getView())).canContinue();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.app_deprecated_screen;
    }

    @Override
    public String getScreenName() {
        return "AppDeprecatedScreen";
    }
}
