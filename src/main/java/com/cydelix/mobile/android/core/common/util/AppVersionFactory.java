/*
 * Dagger factory for AppVersionImpl: get, provide and create each return a new instance, and
 * getInstance returns the single shared factory.
 */
package com.cydelix.mobile.android.core.common.util;

public final class AppVersionFactory implements dagger.internal.Factory {
  private static final AppVersionFactory INSTANCE = new AppVersionFactory();

  @Override
  public Object get() {
    return provide();
  }

  public AppVersionImpl provide() {
    return create();
  }

  public static AppVersionImpl create() {
    return new AppVersionImpl();
  }

  public static AppVersionFactory getInstance() {
    return INSTANCE;
  }
}
