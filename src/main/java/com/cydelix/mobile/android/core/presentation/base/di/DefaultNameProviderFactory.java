/*
 * Stateless Dagger factory whose get returns a new DefaultNameProvider on each call.
 */
package com.cydelix.mobile.android.core.presentation.base.di;

import dagger.internal.Factory;

public final class DefaultNameProviderFactory implements Factory {
    /**
     * A single shared instance suffices because the factory holds no state; create always returns
     * it.
     */
    private static final DefaultNameProviderFactory INSTANCE = new DefaultNameProviderFactory();

    @Override
    public Object get() {
        return createNameProvider();
    }

    public DefaultNameProvider createNameProvider() {
        return newNameProvider();
    }

    public static DefaultNameProvider newNameProvider() {
        return new DefaultNameProvider();
    }

    public static DefaultNameProviderFactory create() {
        return INSTANCE;
    }
}
