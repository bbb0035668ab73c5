/*
 * Thin wrapper over one SpeechDetector: start() and stop() forward directly to it, and
 * observeRms() wraps the same detector in a new RmsObservable, which emits levels while
 * subscribed.
 */
package com.cydelix.mobile.android.core.presentation.utils.rx;

import com.cydelix.mobile.android.audio.audiolib.SpeechDetector;

import io.reactivex.Observable;

public class RmsMonitor {
  private final SpeechDetector recorder;

  public RmsMonitor(SpeechDetector recorder) {
    this.recorder = recorder;
  }

  public void start() {
    recorder.start();
  }

  public Observable<Float> observeRms() {
    return new RmsObservable(recorder);
  }

  public void stop() {
    recorder.stop();
  }
}
