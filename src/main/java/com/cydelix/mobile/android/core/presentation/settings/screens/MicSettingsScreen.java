/*
 * Fragment for microphone settings that gates audio monitoring on the RECORD_AUDIO permission.
 * Once the activity exists, it either starts monitoring at once or requests the permission. The
 * permission callback starts monitoring only when the grant arrives, and both paths reach the view
 * through getMicSettingsView.
 */
package com.cydelix.mobile.android.core.presentation.settings.screens;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.cydelix.mobile.android.core.presentation.base.BaseFragment;
import com.cydelix.mobile.android.core.presentation.settings.view.MicSettingsView;
import com.cydelix.mobile.android.core.presentation.settings.view.viewmodel.MicSettingsViewModel;
import com.cydelix.mobile.android.da.R;

import dagger.internal.Preconditions;

public class MicSettingsScreen extends BaseFragment<MicSettingsViewModel> {

    @Override
    protected int getLayoutResource() {
        return R.layout.settings_mic;
    }

    public static MicSettingsScreen newInstance() {
        return new MicSettingsScreen();
    }

    @Override
    public String getScreenName() {
        return "MicSettings";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after super, so the view exists by the time startMonitoring is called on the
        // granted path.
        int permission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // The request code 353 must match the case label in onRequestPermissionsResult, or the
            // result is ignored.
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 353);
        } else {
            getMicSettingsView().startMonitoring();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 353: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getMicSettingsView().startMonitoring();
                }
            }
        }
    }

    private MicSettingsView getMicSettingsView() {
        // Throws with a message when getView returns null, for example before the view has been
        // created.
        return (MicSettingsView) Preconditions.checkNotNull(getView(), "MicSettingsView is not initialized");
    }

}
