package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.data.entities.TrainerItem;

import io.reactivex.Observable;

import java.util.List;

/**
 * An use case that fetches the trainer items
 */
public interface TrainerItemsUseCase {

    /**
     * Load the trainer items
     *
     * @return a stream of trainer items
     */
    Observable<List<TrainerItem>> fetchTrainerItems();
}
