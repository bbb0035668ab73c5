/*
 * Fills the dependency fields of an already created ReviewItemPlayAllService by direct assignment,
 * with one static method per field. The fields must be visible from this package and instance must
 * be non-null. Each call simply overwrites that field's previous value, and since every method
 * writes a different field, the order of calls does not change the result.
 */
package com.cydelix.mobile.android.core.presentation.playall;

import com.cydelix.mobile.android.commons.media.repositories.MediaRepository;
import com.cydelix.mobile.android.core.domain.utils.TrainerItemSoundPlayerExecutor;
import com.cydelix.mobile.android.core.domain.usecases.TrainerItemsUseCase;

public final class ReviewItemPlayAllMembersInjector {
    public static void injectPlaybackRepository(ReviewItemPlayAllService instance,
            TrainerItemsUseCase playbackRepository) {

        // Stores the TrainerItemsUseCase in the service's getReviewItemsUseCase field.
        instance.getReviewItemsUseCase = playbackRepository;
    }

    public static void injectPlayAllSettings(ReviewItemPlayAllService instance,
            TrainerItemSoundPlayerExecutor playAllSettings) {

        instance.reviewItemSoundPlayerExecutor = playAllSettings;
    }

    public static void injectMediaRepository(ReviewItemPlayAllService instance,
            MediaRepository mediaRepository) {

        instance.mediaRepository = mediaRepository;
    }

    public static void injectPlayAllTracker(ReviewItemPlayAllService instance,
            PlayAllNotificationBuilder mPlayAllNotificationBuilder) {

        instance.notificationBuilder = mPlayAllNotificationBuilder;
    }

    public static void injectEventTracker(ReviewItemPlayAllService instance,
            PlayAllBuffer mPlayAllBuffer) {

        // Stores the PlayAllBuffer in the service's buffer field.
        instance.buffer = mPlayAllBuffer;
    }
}
