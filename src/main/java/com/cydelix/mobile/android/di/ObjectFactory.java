/*
 * Dagger factory that creates a new AppModule on each get() call, served through a single shared
 * instance returned by getInstance(); the raw Factory type makes get return Object.
 */
package com.cydelix.mobile.android.di;

import dagger.internal.Factory;

public final class ObjectFactory implements Factory {

    private static final ObjectFactory instance = new ObjectFactory();

    @Override
    public Object get() {
        return create();
    }

    public AppModule create() {
        return newInstance();
    }

    public static AppModule newInstance() {
        return new AppModule();
    }

    public static ObjectFactory getInstance() {
        return instance;
    }
}
