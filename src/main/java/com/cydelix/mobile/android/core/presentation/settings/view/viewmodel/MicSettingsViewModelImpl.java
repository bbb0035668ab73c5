/*
 * Drives the microphone settings from one integer preference and an RMS monitor. restore copies
 * the preference into both sensitivity and threshold, while setSensitivity writes the preference
 * and updates only sensitivity, so threshold keeps the value read at the last restore. start
 * subscribes to the monitor's RMS stream, debounced and moved to the main thread, and clamps each
 * reading before setting level. stop halts the monitor and drops the level and sensitivity
 * observers.
 */
package com.cydelix.mobile.android.core.presentation.settings.view.viewmodel;

import android.support.annotation.NonNull;
import android.view.MenuItem;

import com.f2prateek.rx.preferences2.Preference;
import com.cydelix.mobile.android.core.common.observable.ObservableField;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;
import com.cydelix.mobile.android.core.presentation.utils.rx.RmsMonitor;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class MicSettingsViewModelImpl implements MicSettingsViewModel {
    @NonNull
    private final ObservableField<Float> level = new ObservableField<>(0f);
    @NonNull
    private final ObservableField<Integer> sensitivity = new ObservableField<>();
    @NonNull
    private final ObservableField<Integer> threshold = new ObservableField<>();

    @NonNull
    private final BackCommand homeHandler;

    @NonNull
    private final Preference<Integer> preference;

    @NonNull
    private final RmsMonitor meter;

    MicSettingsViewModelImpl(@NonNull BackCommand homeHandler,
                             @NonNull RmsMonitor meter,
                             @NonNull Preference<Integer> preference) {
        this.preference = preference;
        this.homeHandler = homeHandler;
        this.meter = meter;
    }

    @Override
    public void restore() {
        // Sensitivity and threshold both come from the same preference, so right after restore
        // they are equal.
        sensitivity.setValue(preference.get());
        threshold.setValue(preference.get());
        level.refresh();
    }

    @Override
    public void start() {
        observeLevel();
    }

    @Override
    public void addLevelObserver(@NonNull ObservableFieldObserver<Float> observer) {
        level.addObserver(observer);
    }

    @Override
    public void addSensitivityObserver(@NonNull ObservableFieldObserver<Integer> observer) {
        sensitivity.addObserver(observer);
    }

    @Override
    public void addThresholdObserver(@NonNull ObservableFieldObserver<Integer> observer) {
        threshold.addObserver(observer);
    }

    @Override
    public void setSensitivity(int progress) {
        // The preference is written before the field is updated, so observers reacting to
        // sensitivity already see the stored value.
        preference.set(progress);
        sensitivity.setValue(progress);
    }

    @Override
    public void stop() {
        meter.stop();
        level.deleteObservers();
        sensitivity.deleteObservers();
    }

    private void observeLevel() {
        // Debounce passes on a reading only after 50 ms go by with no newer one. The reading is
        // then delivered on the main thread, where the observable field is updated.
        meter.observeRms()
                .debounce(50, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Float>() {
                    @Override
                    public void accept(Float rmsValue) throws Exception {
                        setClampedLevel(rmsValue);
                    }

                    void setClampedLevel(Float rmsValue) throws Exception {
                        // Math.min unboxes to float. A reading of 1.4 becomes 1.0 and 0.3 stays
                        // 0.3, and nothing bounds it from below.
                        level.setValue(Math.min(rmsValue, 1));
                    }
                });
        meter.start();
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            return homeHandler.get();
        }
        return false;
    }
}
