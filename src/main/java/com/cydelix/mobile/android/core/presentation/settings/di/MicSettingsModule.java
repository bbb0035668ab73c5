/*
 * Supplies the objects for the microphone settings screen: an RmsMonitor wrapped around a
 * SpeechDetector set to playback mode, and the view model implementation exposed as a
 * BaseViewModel.
 */
package com.cydelix.mobile.android.core.presentation.settings.di;

import android.content.Context;

import com.cydelix.mobile.android.audio.audiolib.SpeechDetector;
import com.cydelix.mobile.android.core.appbase.BaseViewModel;
import com.cydelix.mobile.android.core.presentation.settings.view.viewmodel.MicSettingsViewModelImpl;
import com.cydelix.mobile.android.core.presentation.utils.rx.RmsMonitor;

public class MicSettingsModule {

  /**
   * Each call creates its own SpeechDetector and RmsMonitor; playback mode is set before the
   * detector is handed to the monitor.
   */
  static RmsMonitor provideMicRecorder(Context context) {
    SpeechDetector speechDetector = new SpeechDetector(context);
    speechDetector.setPlaybackMode(true);
    return new RmsMonitor(speechDetector);
  }

  /**
   * Returns the given object unchanged, typed as BaseViewModel.
   */
  static BaseViewModel provideViewModel(MicSettingsViewModelImpl viewModel) {
    return viewModel;
  }
}
