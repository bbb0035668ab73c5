/*
 * Screen for microphone sensitivity, showing a live level meter, a gain SeekBar and a text value,
 * all driven by the view model. On resume it registers three observers and then calls restore; on
 * pause it calls stop. Level monitoring starts only through startMonitoring, which
 * MicSettingsScreen calls once RECORD_AUDIO is held. User changes on the SeekBar go back to the
 * view model through setSensitivity.
 */
package com.cydelix.mobile.android.core.presentation.settings.view;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydelix.mobile.android.core.appbase.BaseView;
import com.cydelix.mobile.android.core.common.observable.ObservableField;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.presentation.settings.view.viewmodel.MicSettingsViewModel;
import com.cydelix.mobile.android.core.presentation.utils.widgets.RmsIndicatorView;
import com.cydelix.mobile.android.core.presentation.utils.widgets.SeekBarAdapter;
import com.cydelix.mobile.android.da.R;

public class MicSettingsView extends ConstraintLayout implements BaseView<MicSettingsViewModel> {

    @BindView(R.id.settings_mic_rms_indicator)
    RmsIndicatorView rmsIndicatorView;
    @BindView(R.id.settings_mic_gain_control)
    SeekBar gainControl;
    @BindView(R.id.settings_mic_gain_value)
    TextView gainValue;

    private MicSettingsViewModel viewModel;

    /**
     * Forwards each level value from the view model to the indicator widget.
     */
    private final ObservableFieldObserver<Float> rmsListener = new ObservableFieldObserver<Float>() {
        @Override
        public void onValueChanged(ObservableField<Float> source, Float rms) {
            rmsIndicatorView.setRms(rms);
        }
    };

    private final ObservableFieldObserver<Integer> gainValueListener = new ObservableFieldObserver<Integer>() {

        @Override
        public void onValueChanged(ObservableField<Integer> source, Integer sensitivity) {
            // Passes the sensitivity as the format argument of the
            // settings_microphone_sensitivity_value string resource.
            gainValue.setText(getResources().getString(R.string.settings_microphone_sensitivity_value, sensitivity));
        }
    };

    private final ObservableFieldObserver<Integer> gainProgressListener = new ObservableFieldObserver<Integer>() {

        @Override
        public void onValueChanged(ObservableField<Integer> source, Integer progress) {
            // Moves the SeekBar to the value the view model reports. When the value changes, this
            // also fires onProgressChanged with fromUser false.
            gainControl.setProgress(progress);
        }
    };

    public MicSettingsView(Context context) {
        super(context);
    }

    public MicSettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MicSettingsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindViewModel(MicSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onScreenResumed() {
        // Observers are registered before restore, so any values restore publishes reach the
        // widgets.
        viewModel.addLevelObserver(rmsListener);
        viewModel.addSensitivityObserver(gainValueListener);
        viewModel.addThresholdObserver(gainProgressListener);
        viewModel.restore();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onScreenPaused() {
        // stop is called on every pause, whether or not monitoring was started.
        viewModel.stop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);

        // The listener is set after binding, so gainControl is non-null here.
        gainControl.setOnSeekBarChangeListener(new SeekBarAdapter() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so progress set by gainProgressListener is also sent to
                // setSensitivity.
                viewModel.setSensitivity(progress);
            }
        });
    }

    /**
     * Called by MicSettingsScreen when the audio permission is held or granted; it only delegates
     * to the view model's start.
     */
    public void startMonitoring() {
        viewModel.start();
    }

    @Override
    public Toolbar getToolbar() {
        return ButterKnife.findById(this, R.id.settings_mic_toolbar);
    }

    @Override
    public String getToolbarTitle() {
        return getContext().getString(R.string.settings_microphone);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        return viewModel.onMenuItemSelected(item);
    }

    /**
     * No menu is inflated; getMenuResource returns 0.
     */
    @Override
    public void inflateMenu(Menu inflater) {
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public boolean isNavigationEnabled() {
        return true;
    }

    @Override
    public int getMenuResource() {
        return 0;
    }
}
