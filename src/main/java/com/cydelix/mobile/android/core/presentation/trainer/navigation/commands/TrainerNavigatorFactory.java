/*
 * Dagger factory for TrainerNavigatorImpl; it has no dependencies, so create always returns the
 * one static INSTANCE, while each get builds a new navigator.
 */
package com.cydelix.mobile.android.core.presentation.trainer.navigation.commands;

public final class TrainerNavigatorFactory implements dagger.internal.Factory {
    private static final TrainerNavigatorFactory INSTANCE = new TrainerNavigatorFactory();

    @Override
    public Object get() {
        return createNavigator();
    }

    public TrainerNavigatorImpl createNavigator() {
        return newInstance();
    }

    public static TrainerNavigatorImpl newInstance() {
        return new TrainerNavigatorImpl();
    }

    public static TrainerNavigatorFactory create() {
        return INSTANCE;
    }
}
