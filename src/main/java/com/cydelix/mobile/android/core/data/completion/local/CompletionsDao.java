package com.cydelix.mobile.android.core.data.completion.local;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.cydelix.mobile.android.core.data.entities.alphabet.UserCompletion;

import java.util.List;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

/**
 * Data access object for the lesson completions of the user_completions table
 */
@Dao
public interface CompletionsDao {

    /**
     * Persists a completion, replacing a stored one with the same key
     *
     * @param userCompletion to save
     */
    @Insert(onConflict = REPLACE)
    void insert(UserCompletion userCompletion);

    /**
     * Updates stored completions
     *
     * @param userCompletions to update
     */
    @Update
    void insertAll(UserCompletion... userCompletions);

    /**
     * Finds the completions of one course
     *
     * @return list of completions
     */
    @Query("\n"
        + "        SELECT *\n"
        + "        FROM user_completions\n"
        + "        WHERE uuid = :uuid AND learn_language_alpha3 = :learnLanguageAlpha3\n"
        + "            AND locale = :locale AND course_uuid = :courseUuid")
    List<UserCompletion> findCompletions(String locale, String learnLanguageAlpha3, String uuid, String courseUuid);

    /**
     * Finds the completions not yet sent to the backend
     *
     * @return list of completions
     */
    @Query("\n"
        + "        SELECT *\n"
        + "        FROM user_completions\n"
        + "        WHERE synced_with_backend = 0")
    List<UserCompletion> findUnsynced();
}
