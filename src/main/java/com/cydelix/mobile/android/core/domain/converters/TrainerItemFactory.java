/*
 * Hands Dagger a fresh ContentDownloadStrategyPreferenceConverter on each request: get calls
 * createItem, which calls the static newTrainerItem, and because the converter takes no arguments,
 * one shared INSTANCE can serve all callers.
 */
package com.cydelix.mobile.android.core.domain.converters;

import dagger.internal.Factory;

public final class TrainerItemFactory implements Factory<ContentDownloadStrategyPreferenceConverter> {
    private static final TrainerItemFactory INSTANCE = new TrainerItemFactory();

    @Override
    public ContentDownloadStrategyPreferenceConverter get() {
        return createItem();
    }

    public ContentDownloadStrategyPreferenceConverter createItem() {
        return newTrainerItem();
    }

    public static ContentDownloadStrategyPreferenceConverter newTrainerItem() {
        return new ContentDownloadStrategyPreferenceConverter();
    }

    public static TrainerItemFactory getInstance() {
        return INSTANCE;
    }

}
