/*
 * Single lookup table from MediaType ordinal to case number: IMAGE gives 1, SOUND gives 2, and any
 * other constant keeps the array default 0. It is sized by MediaType.values().length and filled
 * once in the static initializer.
 */
package com.cydelix.mobile.android.media.service;

import com.cydelix.mobile.android.audio.events.MediaType;

import kotlin.Metadata;

/**
 * Ordinal lookup table for switching over {@link MediaType}.
 */
@Metadata(mv = {1, 1, 10})
public final class ImageSoundOrdinalMap {
    public static final int[] $SwitchMap$com$cydelix$mobile$android$commons$media$model$MediaType = new int[MediaType.values().length];

    static {
        $SwitchMap$com$cydelix$mobile$android$commons$media$model$MediaType[MediaType.IMAGE.ordinal()] = 1;
        $SwitchMap$com$cydelix$mobile$android$commons$media$model$MediaType[MediaType.SOUND.ordinal()] = 2;
    }
}
