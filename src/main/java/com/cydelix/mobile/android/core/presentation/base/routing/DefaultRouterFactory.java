/*
 * Stateless Dagger factory returning a new DefaultRouter on each get call.
 */
package com.cydelix.mobile.android.core.presentation.base.routing;

import dagger.internal.Factory;

public final class DefaultRouterFactory implements Factory {
    /**
     * One shared instance serves all callers, as the factory keeps no state.
     */
    private static final DefaultRouterFactory INSTANCE = new DefaultRouterFactory();

    @Override
    public Object get() {
        return createRouter();
    }

    public DefaultRouter createRouter() {
        return newRouter();
    }

    public static DefaultRouter newRouter() {
        return new DefaultRouter();
    }

    public static DefaultRouterFactory create() {
        return INSTANCE;
    }
}
