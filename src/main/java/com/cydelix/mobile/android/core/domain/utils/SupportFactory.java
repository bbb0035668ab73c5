/*
 * Supplies Support instances through one shared stateless factory; create() always returns the
 * same factory, while every get() builds a new Support.
 */
package com.cydelix.mobile.android.core.domain.utils;

import dagger.internal.Factory;

public final class SupportFactory implements Factory<Support> {

    private static final SupportFactory INSTANCE = new SupportFactory();

    @Override
    public Support get() {
        return provideInstance();
    }

    public static SupportFactory create() {
        return INSTANCE;
    }

    public static Support provideInstance() {
        return new Support();
    }
}
