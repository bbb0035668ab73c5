/*
 * Lookup tables that translate a MediaType ordinal into a case number, with IMAGE mapping to 1,
 * SOUND to 2, and any other constant left at the array default 0.
 */
package com.cydelix.mobile.android.commons.media.repositories;

import com.cydelix.mobile.android.audio.events.MediaType;

import kotlin.Metadata;

/**
 * Ordinal lookup tables for switching over {@link MediaType}.
 */
@Metadata(mv = {1, 1, 10})
public final class ImageSoundOrdinalMaps {
    // Sized by MediaType.values().length, so every ordinal is a valid index.
    public static final int[] $SwitchMap$com$cydelix$mobile$android$commons$media$model$MediaType = new int[MediaType.values().length];
    public static final int[] $SwitchMap$com$cydelix$mobile$android$commons$media$model$MediaType$;

    static {
        $SwitchMap$com$cydelix$mobile$android$commons$media$model$MediaType[MediaType.IMAGE.ordinal()] = 1;
        $SwitchMap$com$cydelix$mobile$android$commons$media$model$MediaType[MediaType.SOUND.ordinal()] = 2;
        // A static final field with no initializer must be assigned exactly once in the static
        // block, so this second table, holding the same mapping, is created here.
        $SwitchMap$com$cydelix$mobile$android$commons$media$model$MediaType$ = new int[MediaType.values().length];
        $SwitchMap$com$cydelix$mobile$android$commons$media$model$MediaType$[MediaType.IMAGE.ordinal()] = 1;
        $SwitchMap$com$cydelix$mobile$android$commons$media$model$MediaType$[MediaType.SOUND.ordinal()] = 2;
    }
}
