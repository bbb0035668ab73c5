package com.cydelix.mobile.android.core.data.alphabet.local;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.cydelix.mobile.android.core.data.entities.alphabet.UserAlphabetEntry;

import java.util.List;
import java.util.Set;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

/**
 * Data access object to serve alphabet persistence
 */
@Dao
public interface AlphabetDao {

    /**
     * Persists alphabet entries
     *
     * @param alphabet to save
     */
    @Insert(onConflict = REPLACE)
    void insertAll(Set<UserAlphabetEntry> alphabet);

    /**
     * Finds user's alphabet
     *
     * @param uuid of user
     * @param learnLanguage alpha 3 code
     * @return list of alphabet entries
     */
    @Query("SELECT * FROM user_alphabet WHERE uuid = :uuid AND learn_language_alpha3 = :learnLanguage")
    List<UserAlphabetEntry> findByUuidAndLanguage(String uuid, String learnLanguage);
}
