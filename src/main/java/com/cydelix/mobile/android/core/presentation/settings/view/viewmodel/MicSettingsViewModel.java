/*
 * Contract for the microphone-settings screen. A live input level, a stored sensitivity and a
 * threshold are each exposed as observable values. start and stop bracket level monitoring,
 * restore republishes the stored values, and setSensitivity changes the stored one.
 */
package com.cydelix.mobile.android.core.presentation.settings.view.viewmodel;

import android.support.annotation.NonNull;
import android.view.MenuItem;

import com.cydelix.mobile.android.core.appbase.BaseViewModel;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;

public interface MicSettingsViewModel extends BaseViewModel {
    void restore();

    void start();

    void addLevelObserver(@NonNull ObservableFieldObserver<Float> observer);

    void addSensitivityObserver(@NonNull ObservableFieldObserver<Integer> observer);

    void addThresholdObserver(@NonNull ObservableFieldObserver<Integer> observer);

    void setSensitivity(int progress);

    void stop();

    boolean onMenuItemSelected(MenuItem menuItem);
}
