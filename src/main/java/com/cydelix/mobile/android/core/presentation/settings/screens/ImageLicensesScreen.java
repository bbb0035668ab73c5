/*
 * Fragment for the image licenses list. It supplies only its layout and screen name and relies on
 * BaseFragment for everything else.
 */
package com.cydelix.mobile.android.core.presentation.settings.screens;

import com.cydelix.mobile.android.core.presentation.base.BaseFragment;
import com.cydelix.mobile.android.core.presentation.settings.view.viewmodel.ImageLicensesViewModel;
import com.cydelix.mobile.android.da.R;

public class ImageLicensesScreen extends BaseFragment<ImageLicensesViewModel> {

    @Override
    protected int getLayoutResource() {
        return R.layout.image_licenses_screen;
    }

    @Override
    public String getScreenName() {
        return "ImageLicensesView";
    }

    /**
     * Takes no arguments, so the fragment can be recreated with its default constructor.
     */
    public static ImageLicensesScreen newInstance() {
        return new ImageLicensesScreen();
    }
}
