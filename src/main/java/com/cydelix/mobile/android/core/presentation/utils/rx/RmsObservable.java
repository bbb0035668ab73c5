/*
 * Adapts a SpeechDetector's RMS listener to an RxJava Observable of float levels. Subscribing
 * creates an RmsSubscription that is both the disposable and the listener. It is installed on the
 * detector after the observer receives it. Disposing it unregisters the listener from the
 * detector.
 */
package com.cydelix.mobile.android.core.presentation.utils.rx;

import com.cydelix.mobile.android.audio.audiolib.SpeechDetector;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

class RmsObservable
    extends Observable<Float> {
  private final SpeechDetector recorder;

  RmsObservable(SpeechDetector recorder) {
    this.recorder = recorder;
  }

  @Override
  protected void subscribeActual(Observer<? super Float> observer) {
    final RmsSubscription subscription = new RmsSubscription(recorder, observer);
    observer.onSubscribe(subscription);
    // Installing the listener after onSubscribe means the observer holds its disposable before the
    // first level arrives.
    recorder.setRmsListener(subscription);
  }

  private static class RmsSubscription
      extends MainThreadDisposable
      implements SpeechDetector.RmsListener {
    private final SpeechDetector recorder;
    private final Observer<? super Float> observer;

    RmsSubscription(SpeechDetector recorder, Observer<? super Float> observer) {
      this.recorder = recorder;
      this.observer = observer;
    }

    @Override
    public void rmsChanged(float rmsdB) {
      // Levels delivered after disposal are dropped instead of reaching the observer.
      if (!isDisposed()) {
        observer.onNext(rmsdB);
      }
    }

    @Override
    protected void onDispose() {
      // Clears the detector's listener unconditionally, even if a later subscription has since
      // installed its own listener.
      recorder.setRmsListener(null);
    }
  }
}
