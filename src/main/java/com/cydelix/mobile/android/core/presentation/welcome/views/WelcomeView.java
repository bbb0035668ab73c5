/*
 * Welcome screen layout that looks up its child views once inflated, then follows the screen
 * lifecycle. On resume it registers a state observer, wires click handlers taken from the view
 * model, starts a looping background video and calls the view model's onStart. On pause it calls
 * onStop and removes the observer. Each state change chooses between the name label and the claim
 * label, and between the control and experiment button groups. bindViewModel must run before the
 * first resume, because the resume and pause handlers dereference viewModel directly.
 */
package com.cydelix.mobile.android.core.presentation.welcome.views;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.media.MediaPlayer;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.cydelix.mobile.android.core.appbase.BaseView;
import com.cydelix.mobile.android.core.common.observable.ObservableField;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.presentation.welcome.model.WelcomeState;
import com.cydelix.mobile.android.core.presentation.welcome.viewmodels.WelcomeViewModel;
import com.cydelix.mobile.android.da.R;
import com.yqritc.scalablevideoview.ScalableVideoView;

import java.io.IOException;

public class WelcomeView extends ConstraintLayout implements BaseView<WelcomeViewModel> {

    private WelcomeViewModel viewModel;

    private View startButton;
    private View loginLabel;
    private ScalableVideoView backgroundVideo;
    private View cydelixLogo;
    private View claimLabel;
    private TextView olaName;
    private View startLabelExperiment;
    private View loginButtonExperiment;
    private View controlGroup;
    private View experimentGroup;

    /**
     * Reapplies both visibility rules for every new WelcomeState; it is registered only between
     * resume and pause, so changes outside that window are not shown.
     */
    private ObservableFieldObserver<WelcomeState> stateListener = new ObservableFieldObserver<WelcomeState>() {
        @Override
        public void onValueChanged(ObservableField<WelcomeState> observedSource, WelcomeState observedValue) {
            setupOlaNameAndClaim(observedValue);
            updateSwitchButtons(observedValue);
        }
    };

    public WelcomeView(Context context) {
        super(context);
    }

    public WelcomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WelcomeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void bindViewModel(WelcomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onScreenResumed() {
        // Relies on onFinishInflate having bound the views and on bindViewModel having set
        // viewModel; either missing gives a NullPointerException here.
        viewModel.addStateObserver(stateListener);
        loginLabel.setOnClickListener(viewModel.getLoginClickListener());
        startButton.setOnClickListener(viewModel.getStartClickListener());
        // The experiment buttons get the same login and start listeners as the control ones, so
        // whichever group is visible triggers the same actions.
        loginButtonExperiment.setOnClickListener(viewModel.getLoginClickListener());
        startLabelExperiment.setOnClickListener(viewModel.getStartClickListener());
        cydelixLogo.setOnClickListener(viewModel.getEasterEggClickListener());
        startVideo();
        viewModel.onStart();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onScreenPaused() {
        // The observer is removed on pause, but the video is not stopped or hidden here.
        viewModel.onStop();
        viewModel.removeStateObserver(stateListener);
    }

    /**
     * Each id must exist in the inflated layout; a missing id leaves its field null and fails
     * later when the field is used.
     */
    private void bindViews() {
        startButton = findViewById(R.id.welcome_screen_start_button);
        loginLabel = findViewById(R.id.welcome_screen_login_label);
        backgroundVideo = findViewById(R.id.welcome_screen_background_video);
        cydelixLogo = findViewById(R.id.welcome_screen_cydelix_logo);
        olaName = findViewById(R.id.welcome_screen_ola_name);
        claimLabel = findViewById(R.id.welcome_screen_claim_label);
        startLabelExperiment = findViewById(R.id.welcome_screen_start_label_experiment);
        loginButtonExperiment = findViewById(R.id.welcome_screen_login_button_experiment);
        controlGroup = findViewById(R.id.switch_buttons_control_group);
        experimentGroup = findViewById(R.id.switch_buttons_experiment_group);
    }

    private void startVideo() {
        try {
            // The raw video is set up again on every resume, and playback starts only through the
            // async prepare callback.
            backgroundVideo.setRawData(R.raw.start_video);
            backgroundVideo.setLooping(true);
            backgroundVideo.prepareAsync(WelcomeView.this::onVideoPrepared);
        } catch (IOException | IllegalStateException ex) {
            // Playback errors are ignored
        }
    }

    private void onVideoPrepared(MediaPlayer mp) {
        // Visibility is switched on only once the player is prepared, just before playback starts.
        backgroundVideo.setVisibility(VISIBLE);
        mp.start();
    }

    private void setupOlaNameAndClaim(WelcomeState welcomeState) {
        olaName.setText(welcomeState.getOlaName());
        // Name and claim are mutually exclusive: if hasOlaName is true, the name is VISIBLE and
        // the claim is GONE, and the reverse when it is false.
        olaName.setVisibility(welcomeState.hasOlaName() ? VISIBLE : GONE);
        claimLabel.setVisibility(welcomeState.hasOlaName() ? GONE : VISIBLE);
    }

    private void updateSwitchButtons(WelcomeState welcomeState) {
        // Exactly one of the two button groups is VISIBLE for any state.
        controlGroup.setVisibility(welcomeState.isInSwitchButtonsExperiment() ? GONE : VISIBLE);
        experimentGroup.setVisibility(welcomeState.isInSwitchButtonsExperiment() ? VISIBLE : GONE);
    }

    /**
     * The screen reports no menu (resource 0), no toolbar or title, and disables back and
     * navigation.
     */
    @Override
    public void inflateMenu(Menu menu) {

    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @Override
    public boolean isNavigationEnabled() {
        return false;
    }

    @Override
    public int getMenuResource() {
        return 0;
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }
}
