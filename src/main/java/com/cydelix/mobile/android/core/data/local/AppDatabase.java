package com.cydelix.mobile.android.core.data.local;

import android.arch.persistence.room.RoomDatabase;

import com.cydelix.mobile.android.core.data.alphabet.local.AlphabetDao;
import com.cydelix.mobile.android.core.data.completion.local.CompletionsDao;
import com.cydelix.mobile.android.core.data.completion.local.ReviewVocabularyDao;
import com.cydelix.mobile.android.core.data.traineritems.local.TrainerItemsDao;

/**
 * Application persisted database, it stores any entity needed to be saved locally and/or to be used as a DAO
 */
public abstract class AppDatabase extends RoomDatabase {

    /**
     * One DAO per table created in AppDatabase_Impl.
     */
    public abstract AlphabetDao alphabetDao();
    public abstract CompletionsDao completionDao();
    public abstract ReviewVocabularyDao vocabularyDao();
    public abstract TrainerItemsDao trainerDao();
}
