package com.cydelix.mobile.android.core.domain.converters;

import dagger.internal.Factory;

/**
 * Stateless Dagger factory; one shared instance serves every request, and each get() still builds
 * a fresh converter.
 */
public final class TrainerItemFactory implements Factory<TrainerItemConverter> {
    private static final TrainerItemFactory INSTANCE = new TrainerItemFactory();

    @Override
    public TrainerItemConverter get() {
        return createItem();
    }

    public TrainerItemConverter createItem() {
        return newTrainerItem();
    }

    public static TrainerItemConverter newTrainerItem() {
        return new TrainerItemConverter();
    }

    public static TrainerItemFactory getInstance() {
        return INSTANCE;
    }

}
