/*
 * Dagger factory that yields an RmsMonitor for the microphone settings by reading a Context from
 * its provider and passing it to MicSettingsModule.provideMicRecorder. get(), getRecorder and
 * provideRecorder form one chain, each delegating to the next.
 */
package com.cydelix.mobile.android.core.presentation.settings.di;

import android.content.Context;

import com.cydelix.mobile.android.core.presentation.utils.rx.RmsMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MicRecorderFactory implements Factory<RmsMonitor> {
  private final Provider<Context> contextProvider;

  public MicRecorderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RmsMonitor get() {
    // Each call builds a new monitor through the module.
    return getRecorder(contextProvider);
  }

  public static RmsMonitor getRecorder(Provider<Context> contextProvider) {
    return provideRecorder(contextProvider.get());
  }

  public static MicRecorderFactory create(Provider<Context> contextProvider) {
    return new MicRecorderFactory(contextProvider);
  }

  public static RmsMonitor provideRecorder(Context context) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(MicSettingsModule.provideMicRecorder(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
