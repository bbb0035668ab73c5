/*
 * Builds LessonMapperImpl objects for injection, each given the TextFormatter drawn from the
 * provider passed to create(). Sitting in the mapper package lets it reach the package-private
 * LessonMapperImpl constructor; get() builds a new mapper on each call.
 */
package com.cydelix.mobile.android.core.domain.models.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LessonMapperImplFactory implements Factory<LessonMapperImpl> {
  private final Provider<TextFormatter> textFormatterProvider;

  public LessonMapperImplFactory(Provider<TextFormatter> textFormatterProvider) {
    this.textFormatterProvider = textFormatterProvider;
  }

  @Override
  public LessonMapperImpl get() {
    return provideInstance(textFormatterProvider);
  }

  public static LessonMapperImpl provideInstance(Provider<TextFormatter> textFormatterProvider) {
    return new LessonMapperImpl(textFormatterProvider.get());
  }

  public static LessonMapperImplFactory create(Provider<TextFormatter> textFormatterProvider) {
    return new LessonMapperImplFactory(textFormatterProvider);
  }
}
