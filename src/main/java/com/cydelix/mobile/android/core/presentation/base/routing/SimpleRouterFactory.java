/*
 * Stateless Dagger factory returning a new SimpleRouter on each get call.
 */
package com.cydelix.mobile.android.core.presentation.base.routing;

import dagger.internal.Factory;

public final class SimpleRouterFactory implements Factory {
    /**
     * One shared instance serves all callers, as the factory keeps no state.
     */
    private static final SimpleRouterFactory INSTANCE = new SimpleRouterFactory();

    @Override
    public Object get() {
        return createRouter();
    }

    public SimpleRouter createRouter() {
        return newRouter();
    }

    public static SimpleRouter newRouter() {
        return new SimpleRouter();
    }

    public static SimpleRouterFactory create() {
        return INSTANCE;
    }
}
