/*
 * Gives Dagger a new PlayAllNotificationBuilderImpl on every request. With no dependencies to
 * hold, one static factory instance is returned by getInstance.
 */
package com.cydelix.mobile.android.core.presentation.playall;

import dagger.internal.Factory;

public final class PlayAllHelperFactory implements Factory {
    private static final PlayAllHelperFactory INSTANCE = new PlayAllHelperFactory();

    @Override
    public Object get() {
        return create();
    }

    public PlayAllNotificationBuilderImpl create() {
        return newInstance();
    }

    public static PlayAllNotificationBuilderImpl newInstance() {
        // Nothing is cached, so each call makes a distinct builder.
        return new PlayAllNotificationBuilderImpl();
    }

    public static PlayAllHelperFactory getInstance() {
        return INSTANCE;
    }
}
