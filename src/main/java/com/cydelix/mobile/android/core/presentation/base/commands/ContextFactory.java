/*
 * Dagger factory that, on each get or createCommand call, builds a new ResetPlayAllCommandImpl
 * from the Context its provider yields at that moment; nothing is cached.
 */
package com.cydelix.mobile.android.core.presentation.base.commands;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ContextFactory implements Factory {
    private final Provider<Context> contextProvider;

    public ContextFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return createCommand();
    }

    public ResetPlayAllCommandImpl createCommand() {
        return newCommand(contextProvider);
    }

    public static ResetPlayAllCommandImpl newCommand(Provider<Context> contextProvider) {
        // The provider is consulted per call, so each command receives the context value current
        // at creation.
        return new ResetPlayAllCommandImpl(contextProvider.get());
    }

    public static ContextFactory create(Provider<Context> contextProvider) {
        return new ContextFactory(contextProvider);
    }
}
