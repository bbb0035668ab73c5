/*
 * Supplies TextFormatterImpl objects; the formatter takes no arguments, so create() always returns
 * the one shared factory, and each get() builds a new formatter.
 */
package com.cydelix.mobile.android.core.domain.models.mapper;

import dagger.internal.Factory;

public final class TextFormatterImplFactory implements Factory<TextFormatterImpl> {
  private static final TextFormatterImplFactory INSTANCE = new TextFormatterImplFactory();

  @Override
  public TextFormatterImpl get() {
    return provideInstance();
  }

  public static TextFormatterImpl provideInstance() {
    return new TextFormatterImpl();
  }

  public static TextFormatterImplFactory create() {
    return INSTANCE;
  }
}
