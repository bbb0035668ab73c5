/*
 * Gathers three warmable dependencies into one list in a fixed order.
 */
package com.cydelix.mobile.android.core.domain.providers;

import com.cydelix.mobile.android.core.domain.repositories.UserAlphabetRepository;
import com.cydelix.mobile.android.core.domain.repositories.TrainerItemsRepository;
import com.cydelix.mobile.android.core.domain.repositories.warmable.Warmable;
import com.cydelix.mobile.android.core.domain.usecases.AutomaticDownloadNextReviewSessionBasedOnNetworkUseCase;

import java.util.Arrays;
import java.util.List;

public abstract class SourcesModule {

    static List<? extends Warmable> listSources(
            UserAlphabetRepository lessons,
            TrainerItemsRepository trainerItems,
            AutomaticDownloadNextReviewSessionBasedOnNetworkUseCase downloadNextReviewSession
    ) {
        // Arrays.asList returns a fixed-size list backed by this array: set works, but add or
        // remove throws UnsupportedOperationException. Null arguments are kept as null elements.
        return Arrays.asList(new Warmable[]{lessons, trainerItems, downloadNextReviewSession});
    }

}
