package com.cydelix.mobile.android.core.data.completion.local;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.cydelix.mobile.android.core.data.entities.alphabet.ReviewVocabulary;

import java.util.List;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

/**
 * Data access object for the reviewed vocabulary waiting to be sent
 */
@Dao
public interface ReviewVocabularyDao {

    /**
     * Persists reviewed vocabulary
     *
     * @param reviews to save
     */
    @Insert(onConflict = REPLACE)
    void insertAll(Iterable<ReviewVocabulary> reviews);

    /**
     * Removes reviewed vocabulary by its internal id
     *
     * @param reviews to remove
     */
    @Delete
    void deleteAll(Iterable<ReviewVocabulary> reviews);

    /**
     * Finds the reviewed vocabulary of a user
     *
     * @param uuid of user
     * @return list of reviewed vocabulary
     */
    @Query("\n"
        + "        SELECT *\n"
        + "        FROM review_vocabulary\n"
        + "        WHERE uuid = :uuid\n"
        + "        ")
    List<ReviewVocabulary> findByUuid(String uuid);
}
