package com.cydelix.mobile.android.core.data.traineritems.local;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

/**
 * Data access object for the learned items of the trainer_items table
 */
@Dao
public interface TrainerItemsDao {

    /**
     * Persists learned items, replacing stored ones with the same key
     *
     * @param trainerItems to save
     */
    @Insert(onConflict = REPLACE)
    void createOrUpdateTrainerItems(List<TrainerItemsEntity> trainerItems);

    /**
     * Finds the learned items of one account, locale and learn language
     *
     * @return list of learned items
     */
    @Query("SELECT * FROM trainer_items WHERE locale = :locale AND uuid = :uuid AND learn_language_alpha3 = :learnLanguageAlpha3")
    List<TrainerItemsEntity> getTrainerItems(String locale, String uuid, String learnLanguageAlpha3);
}
