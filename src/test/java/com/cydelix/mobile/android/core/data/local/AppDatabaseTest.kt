/*
 * Exercises each DAO against SQLite under Robolectric, using a database built by the app's factory
 * before every test and closed after it. Every query is sent to a one-off worker thread, and the
 * test blocks on the result, so calls happen in the order written. The last test writes a
 * version-one file by hand before the database first opens it. It then checks that the old row is
 * still readable and that the vocabulary table can be used.
 */
package com.cydelix.mobile.android.core.data.local

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.cydelix.mobile.android.core.data.di.AppDatabaseFactory
import com.cydelix.mobile.android.core.data.entities.ExerciseType
import com.cydelix.mobile.android.core.data.entities.Image
import com.cydelix.mobile.android.core.data.entities.Sound
import com.cydelix.mobile.android.core.data.entities.TrainerItem
import com.cydelix.mobile.android.core.data.entities.alphabet.ReviewVocabulary
import com.cydelix.mobile.android.core.data.entities.alphabet.UserAlphabetEntry
import com.cydelix.mobile.android.core.data.entities.alphabet.UserCompletion
import com.cydelix.mobile.android.core.data.entities.lessonplayer.LessonContextType
import com.cydelix.mobile.android.core.data.traineritems.local.TrainerItemsEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * The DAOs' queries on SQLite, through the AppDatabase that the app's factory builds.
 */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDatabase

    @Before
    fun build() {
        // Building does not open the file. Room opens it on the first query, which is what lets
        // the upgrade test write its file afterwards.
        db = AppDatabaseFactory.provideAppDatabase(context)
    }

    @After
    fun close() {
        // Closing releases the SQLite file at the end of each test.
        db.close()
    }

    /** Room refuses queries on the main thread, which is the test's thread under Robolectric. */
    private fun <T> onWorker(block: () -> T): T {
        // A new single-thread executor per call keeps the block off the test thread. The finally
        // stops it even when the block throws. A failure inside reaches the test as an
        // ExecutionException from get.
        val executor = Executors.newSingleThreadExecutor()
        try {
            return executor.submit(Callable { block() }).get()
        } finally {
            executor.shutdown()
        }
    }

    /**
     * This is the base row. Tests copy it and change only the fields that make another row
     * distinct.
     */
    private val completion = UserCompletion("en", "SPA", "u-1", "c-1", "inc-1", "l-1",
        LessonContextType.LESSON, "2019-03-01T10:00:00Z", false)

    @Test
    fun completionsAreFoundPerCourse() {
        val dao = db.completionDao()
        // The second row belongs to course c-2, so the lookup for c-1 must return only the first
        // row.
        val otherCourse = completion.copy(courseUuid = "c-2", lessonIncludeUuid = "inc-9", lessonUuid = "l-9")
        onWorker { dao.insert(completion); dao.insert(otherCourse) }

        assertEquals(listOf(completion), onWorker { dao.findCompletions("en", "SPA", "u-1", "c-1") })
    }

    @Test
    fun aSyncedCompletionLeavesTheUnsyncedList() {
        val dao = db.completionDao()
        val second = completion.copy(lessonIncludeUuid = "inc-2", lessonUuid = "l-2")
        onWorker { dao.insert(completion); dao.insert(second) }

        // The synced copy must overwrite the stored row and not sit beside it. Otherwise the
        // original unsynced row would still be listed with the second one.
        onWorker { dao.insertAll(completion.copy(isSyncedWithBackend = true)) }

        assertEquals(listOf(second), onWorker { dao.findUnsynced() })
    }

    @Test
    fun reviewedVocabularyIsKeptPerUserUntilDeleted() {
        val dao = db.vocabularyDao()
        onWorker {
            dao.insertAll(listOf(
                ReviewVocabulary("en", "u-1", "SPA", "item-1", ExerciseType.WRITE, 2),
                ReviewVocabulary("en", "u-1", "SPA", "item-2", ExerciseType.SPEAK, 0),
                ReviewVocabulary("en", "u-2", "SPA", "item-1", ExerciseType.WRITE, 1)))
        }
        // The u-2 row for item-1 is excluded. The assertion also fixes the order as item-1 then
        // item-2.
        val stored = onWorker { dao.findByUuid("u-1") }
        assertEquals(listOf("item-1" to ExerciseType.WRITE, "item-2" to ExerciseType.SPEAK),
            stored.map { it.itemId to it.exerciseType })

        // Deleting the first fetched entity must remove just that row and leave item-2.
        onWorker { dao.deleteAll(stored.take(1)) }

        assertEquals(listOf("item-2"), onWorker { dao.findByUuid("u-1") }.map { it.itemId })
    }

    @Test
    fun trainerItemsAreReplacedByKeyAndReadPerAccountAndLanguage() {
        val dao = db.trainerDao()
        val item = TrainerItem("i-1", Image("img-1"), "hello", "hola", Sound("snd-1"), 3, "2019-03-01T10:00:00Z")
        onWorker {
            dao.createOrUpdateTrainerItems(listOf(
                TrainerItemsEntity("u-1", "en", "SPA", item),
                TrainerItemsEntity("u-1", "en", "FRA", TrainerItem("i-2"))))
            // The second write uses the same account, locale, language and item, so it replaces
            // the row. timesReviewed 4 is read back, and the FRA row does not appear in the SPA
            // query.
            dao.createOrUpdateTrainerItems(listOf(TrainerItemsEntity("u-1", "en", "SPA", item.copy(timesReviewed = 4))))
        }

        assertEquals(listOf(TrainerItemsEntity("u-1", "en", "SPA", item.copy(timesReviewed = 4))),
            onWorker { dao.getTrainerItems("en", "u-1", "SPA") })
    }

    @Test
    fun alphabetIsReadPerUserAndLanguage() {
        val dao = db.alphabetDao()
        onWorker {
            // The Cyrillic and Greek characters check that non-ASCII text is stored and read back
            // unchanged.
            dao.insertAll(setOf(UserAlphabetEntry("u-1", "RUS", "ж"), UserAlphabetEntry("u-1", "GRE", "λ")))
        }

        assertEquals(listOf("ж"), onWorker { dao.findByUuidAndLanguage("u-1", "RUS") }.map { it.character })
    }

    @Test
    fun aVersionOneDatabaseIsUpgradedInPlace() {
        // Deleting first makes sure the hand-written file is the one that gets opened, and not a
        // file left from earlier.
        context.deleteDatabase("user_state.db3")
        val file = context.getDatabasePath("user_state.db3")
        file.parentFile!!.mkdirs()
        // The file has only the alphabet table, and its version is set to 1. The app's database
        // must upgrade it on first open.
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE user_alphabet (uuid TEXT, learn_language_alpha3 TEXT, character TEXT)")
            it.execSQL("INSERT INTO user_alphabet VALUES ('u-1', 'RUS', 'ж')")
            it.version = 1
        }

        // This first query opens the file and runs the upgrade, and the row written by hand must
        // survive it.
        assertEquals(listOf("ж"), onWorker { db.alphabetDao().findByUuidAndLanguage("u-1", "RUS") }.map { it.character })
        // The version-one file has no vocabulary table, so this write succeeding shows that the
        // upgrade created it.
        onWorker { db.vocabularyDao().insertAll(listOf(ReviewVocabulary("en", "u-1", "RUS", "item-1", ExerciseType.WRITE, 1))) }
        assertEquals(listOf("item-1"), onWorker { db.vocabularyDao().findByUuid("u-1") }.map { it.itemId })
    }
}
