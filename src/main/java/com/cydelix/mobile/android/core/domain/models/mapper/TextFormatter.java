package com.cydelix.mobile.android.core.domain.models.mapper;

import com.cydelix.mobile.android.core.data.entities.lessonplayer.TrainerType;

/**
 * Formats item texts depending on the trainer type.
 */
public interface TextFormatter {

    /**
     * Returns the text with its learnable part marked for the given trainer type.
     */
    String format(String text, TrainerType type);

}
