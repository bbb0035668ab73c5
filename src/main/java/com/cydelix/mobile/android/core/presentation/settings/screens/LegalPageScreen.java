/*
 * Fragment that shows one legal page. newInstance stores the LegalPage in the argument Bundle, and
 * onCreateView reads it back and passes it to the inflated LegalPageView before returning that
 * view.
 */
package com.cydelix.mobile.android.core.presentation.settings.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydelix.mobile.android.core.data.legal.file.LegalPage;
import com.cydelix.mobile.android.core.presentation.base.BaseFragment;
import com.cydelix.mobile.android.core.presentation.settings.view.LegalPageView;
import com.cydelix.mobile.android.core.presentation.settings.view.viewmodel.LegalPageViewModel;
import com.cydelix.mobile.android.da.R;

import dagger.internal.Preconditions;

public class LegalPageScreen extends BaseFragment<LegalPageViewModel> {

    /**
     * Bundle key shared by newInstance and onCreateView; both must use the same key for the page
     * to round-trip.
     */
    private static final String ARG_PAGE_TYPE = "legalPageType";

    @Override
    protected int getLayoutResource() {
        return R.layout.legal_screen;
    }

    public static LegalPageScreen newInstance(LegalPage legalPage) {
        LegalPageScreen screen = new LegalPageScreen();

        Bundle bundle = new Bundle();
        // Stored as a Serializable in the arguments, so the page survives fragment recreation.
        bundle.putSerializable(ARG_PAGE_TYPE, legalPage);

        screen.setArguments(bundle);

        return screen;
    }


    @Override
    public String getScreenName() {
        return "LegalPageView";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LegalPageView view = (LegalPageView) super.onCreateView(inflater, container, savedInstanceState);
        // A missing argument, such as on a screen built without newInstance, fails here with the
        // given message.
        view.setPageType((LegalPage) Preconditions.checkNotNull(getArguments().getSerializable(ARG_PAGE_TYPE), "Legal page type shouldn't be null"));
        return view;
    }
}
