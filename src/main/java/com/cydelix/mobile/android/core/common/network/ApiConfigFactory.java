/*
 * Dagger factory for ApiConfigImpl: get, provide and create each build a new instance, while
 * getInstance returns the one shared factory.
 */
package com.cydelix.mobile.android.core.common.network;

public final class ApiConfigFactory implements dagger.internal.Factory {
  private static final ApiConfigFactory INSTANCE = new ApiConfigFactory();

  @Override
  public Object get() {
    return provide();
  }

  public ApiConfigImpl provide() {
    return create();
  }

  public static ApiConfigImpl create() {
    return new ApiConfigImpl();
  }

  public static ApiConfigFactory getInstance() {
    return INSTANCE;
  }
}
