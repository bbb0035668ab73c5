/*
 * Hosts the speech recognition selection screen and serves as its ActivityHost and
 * SpeechRecognitionSelectionListener. onCreate inflates the layout, injects the selection view
 * through a lazily built component, and registers itself as the view's callback. Permission
 * results go to the view. startLesson hands a TrainerRequest for this activity to the injected
 * TrainerNavigator, then closes the screen.
 */
package com.cydelix.mobile.android.core.presentation.speechrecognitionselection.screens;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.ActivityCompat;

import com.cydelix.mobile.android.core.appbase.BaseActivity;
import com.cydelix.mobile.android.core.appbase.component.InjectorKt;
import com.cydelix.mobile.android.core.appbase.host.ActivityHost;
import com.cydelix.mobile.android.core.presentation.di.AppComponent;
import com.cydelix.mobile.android.core.presentation.trainer.navigation.commands.TrainerNavigator;
import com.cydelix.mobile.android.core.presentation.speechrecognitionselection.SpeechRecognitionSelectionListener;
import com.cydelix.mobile.android.core.presentation.speechrecognitionselection.di.SpeechRecognitionSelectionComponent;
import com.cydelix.mobile.android.core.presentation.speechrecognitionselection.di.SpeechRecognitionSelectionModule;
import com.cydelix.mobile.android.core.presentation.speechrecognitionselection.views.SpeechRecognitionSelectionView;
import com.cydelix.mobile.android.da.R;

public class SpeechRecognitionSelectionActivity extends BaseActivity implements ActivityHost, SpeechRecognitionSelectionListener {

    private SpeechRecognitionSelectionView selectionView;
    private SpeechRecognitionSelectionComponent component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.speech_recognition_selection);
        timber.log.Timber.d("Created SpeechRecognitionSelectionActivity");
        selectionView = findViewById(R.id.sr_selection_main);
        getComponent().inject(selectionView);
        selectionView.setSpeechRecognitionSelectionCallback(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field makes any later getComponent call build a new component instead of
        // reusing the one tied to this destroyed instance.
        component = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only results for the code sent by requestRecordAudioPermission are handled. An empty
        // grantResults array, which Android delivers when the request is interrupted, is ignored.
        // Only the first entry is read, because exactly one permission is requested.
        if (requestCode == 56016 && grantResults.length > 0) {
            selectionView.setMicrophoneAvailable(grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    @Override
    public void setBottomNavigationBarVisibility(int visibility) {
        BottomNavigationView bottomNavigationBar = findViewById(R.id.bottom_navigation_bar);
        bottomNavigationBar.setVisibility(visibility);
    }

    @Override
    public void setBottomNavigationBarSelectedItem(int titleResid) {
        // not implemented
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void requestRecordAudioPermission() {
        timber.log.Timber.d("requestRecordAudioPermission");
        // Request code 56016 must match the check in onRequestPermissionsResult, or the answer
        // never reaches the view.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.RECORD_AUDIO},
                56016);
    }

    @Override
    public void startLesson() {
        // The navigator gets this activity as the request's host. finish() then removes the
        // selection screen from the back stack.
        TrainerNavigator.TrainerRequest trainerRequest = new TrainerNavigator.TrainerRequest(this);
        getComponent().getPresenter().accept(trainerRequest);
        finish();
    }

    /**
     * Built on first use from the application component with a fresh module, and cleared in
     * onDestroy.
     */
    private SpeechRecognitionSelectionComponent getComponent() {
        if (component == null) {
            component = getAppComponent().createSpeechRecognitionComponent(new SpeechRecognitionSelectionModule());
        }
        return component;
    }

    /**
     * The cast throws ClassCastException if the returned object is not an AppComponent.
     */
    private synchronized AppComponent getAppComponent() {
        return (AppComponent) InjectorKt.obtainDaggerComponent(this);
    }
}
