/*
 * Gives Dagger a new PlayAllBufferImpl on every request. It needs no dependencies, so a single
 * shared factory is reused through getInstance.
 */
package com.cydelix.mobile.android.core.presentation.playall;

import dagger.internal.Factory;

public final class PlayAllControllerFactory implements Factory {
    private static final PlayAllControllerFactory INSTANCE = new PlayAllControllerFactory();

    @Override
    public Object get() {
        return create();
    }

    public PlayAllBufferImpl create() {
        return newInstance();
    }

    public static PlayAllBufferImpl newInstance() {
        // Nothing is cached: each call allocates a separate buffer.
        return new PlayAllBufferImpl();
    }

    public static PlayAllControllerFactory getInstance() {
        return INSTANCE;
    }
}
