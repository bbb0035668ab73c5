/*
 * Dagger factory for SpeechFileMapper, which takes no dependencies, so one shared factory instance
 * serves all callers.
 */
package com.cydelix.mobile.android.core.common.media.utils;

import dagger.internal.Factory;

public final class SpeechFileMapperFactory implements Factory<SpeechFileMapper> {
  private static final SpeechFileMapperFactory INSTANCE = new SpeechFileMapperFactory();

  @Override
  public SpeechFileMapper get() {
    // The factory is a singleton, but each get() still returns a new SpeechFileMapper.
    return newInstance();
  }

  public static SpeechFileMapperFactory create() {
    return INSTANCE;
  }

  public static SpeechFileMapper newInstance() {
    return new SpeechFileMapper();
  }
}
