/*
 * Implements AppDatabase on Room's SQLite helper for schema version 4 with four tables:
 * user_alphabet, user_completions, review_vocabulary and trainer_items. createOpenHelper supplies
 * a delegate that creates, drops and validates those tables and forwards create and open events to
 * registered callbacks. onOpen sets mDatabase and the invalidation tracker before any query can
 * use them. Each DAO accessor builds its implementation once on first use and shares it
 * afterwards, and clearAllTables empties all four tables in one transaction.
 */
package com.cydelix.mobile.android.core.data.local;

import android.arch.persistence.room.RoomOpenHelper;

import com.cydelix.mobile.android.core.data.alphabet.local.AlphabetDao;
import com.cydelix.mobile.android.core.data.alphabet.local.AlphabetDaoImpl;
import com.cydelix.mobile.android.core.data.completion.local.CompletionsDao;
import com.cydelix.mobile.android.core.data.completion.local.ReviewVocabularyDao;
import com.cydelix.mobile.android.core.data.completion.local.ReviewVocabularyDaoImpl;
import com.cydelix.mobile.android.core.data.completion.local.UserCompletionDaoImpl;
import com.cydelix.mobile.android.core.data.traineritems.local.TrainerItemsDao;
import com.cydelix.mobile.android.core.data.traineritems.local.TrainerItemsDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO instances, null until the first accessor call. They are volatile so that a thread
   * reading a non-null value outside the lock sees a fully built object.
   */
  private volatile AlphabetDao _alphabetDao;

  private volatile CompletionsDao _completionDao;

  private volatile ReviewVocabularyDao _vocabularyDao;

  private volatile TrainerItemsDao _trainerDao;

  /**
   * Called by Room when the database is built. It returns the helper that opens the configured
   * database and runs the delegate below when the file is created or opened.
   */
  @Override
  protected android.arch.persistence.db.SupportSQLiteOpenHelper createOpenHelper(android.arch.persistence.room.DatabaseConfiguration configuration) {
    // The 4 is the schema version. The two strings passed after the delegate are the schema hashes
    // RoomOpenHelper checks against the one stored in room_master_table on open. The first must
    // stay equal to the value inserted in createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run on a database that already holds some tables. The primary
        // key spans all three columns, so a row is unique per uuid, language and character.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_alphabet` (`uuid` TEXT NOT NULL, `learn_language_alpha3` TEXT NOT NULL, `character` TEXT NOT NULL, PRIMARY KEY(`uuid`, `learn_language_alpha3`, `character`))");
        // A row is unique per locale, learn_language_alpha3, uuid and lesson_uuid. Rows that
        // differ only in course_uuid, lesson_include_uuid, type or created_at share one key and
        // collide.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_completions` (`locale` TEXT NOT NULL, `learn_language_alpha3` TEXT NOT NULL, `uuid` TEXT NOT NULL, `course_uuid` TEXT NOT NULL, `lesson_include_uuid` TEXT NOT NULL, `lesson_uuid` TEXT NOT NULL, `type` TEXT NOT NULL, `created_at` TEXT NOT NULL, `synced_with_backend` INTEGER NOT NULL, PRIMARY KEY(`locale`, `learn_language_alpha3`, `uuid`, `lesson_uuid`))");
        // Unlike the other tables, this one has a single autoincrement internalId key, so rows
        // with identical locale, uuid and item_id values can be stored more than once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `review_vocabulary` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `locale` TEXT NOT NULL, `uuid` TEXT NOT NULL, `learn_language_alpha3` TEXT NOT NULL, `item_id` TEXT NOT NULL, `interactionTypeId` TEXT NOT NULL, `mistakes` INTEGER NOT NULL)");
        // Key order is id, uuid, locale, learn_language_alpha3, although id is declared fourth.
        // image, sound, times_reviewed and last_reviewed_at are the only nullable columns, and
        // validateMigration checks both facts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trainer_items` (`uuid` TEXT NOT NULL, `locale` TEXT NOT NULL, `learn_language_alpha3` TEXT NOT NULL, `id` TEXT NOT NULL, `image` TEXT, `display_language_text` TEXT NOT NULL, `learn_language_text` TEXT NOT NULL, `sound` TEXT, `times_reviewed` INTEGER, `last_reviewed_at` TEXT, PRIMARY KEY(`id`, `uuid`, `locale`, `learn_language_alpha3`))");
        // room_master_table keeps the row with id 42 whose identity_hash is checked on every later
        // open. A schema change needs this value and the hashes passed to RoomOpenHelper changed
        // together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"629e17c3b6d931615bd2bc5294278036\")");
      }

      // Drops only the four entity tables and leaves room_master_table. Room calls this before
      // createAllTables when it recreates the schema instead of migrating.
      @Override
      public void dropAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `user_alphabet`");
        _db.execSQL("DROP TABLE IF EXISTS `user_completions`");
        _db.execSQL("DROP TABLE IF EXISTS `review_vocabulary`");
        _db.execSQL("DROP TABLE IF EXISTS `trainer_items`");
      }

      // Runs once, when the database file is first created. Each callback registered on the
      // builder is called in registration order.
      @Override
      protected void onCreate(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Publishes the opened database and starts invalidation tracking before user callbacks run,
      // so a callback that writes or queries already works against tracked tables.
      @Override
      public void onOpen(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations. It reads each table's real schema with TableInfo.read and compares
      // it with the expected columns, foreign keys and indices. The first mismatch throws
      // IllegalStateException with both versions, so a migration that changes a column's type,
      // nullability or key position stops the database from opening.
      @Override
      protected void validateMigration(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // Column arguments are name, type affinity, not-null flag and primary key position.
        // Positions 1 to 3 here follow PRIMARY KEY(uuid, learn_language_alpha3, character), and 0
        // means the column is not part of the key.
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsUserAlphabet = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(3);
        _columnsUserAlphabet.put("uuid", new android.arch.persistence.room.util.TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsUserAlphabet.put("learn_language_alpha3", new android.arch.persistence.room.util.TableInfo.Column("learn_language_alpha3", "TEXT", true, 2));
        _columnsUserAlphabet.put("character", new android.arch.persistence.room.util.TableInfo.Column("character", "TEXT", true, 3));
        // Both sets are empty because the table has no foreign keys or indices, so a migration
        // that only added an index would still fail the check.
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysUserAlphabet = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesUserAlphabet = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoUserAlphabet = new android.arch.persistence.room.util.TableInfo("user_alphabet", _columnsUserAlphabet, _foreignKeysUserAlphabet, _indicesUserAlphabet);
        final android.arch.persistence.room.util.TableInfo _existingUserAlphabet = android.arch.persistence.room.util.TableInfo.read(_db, "user_alphabet");
        if (! _infoUserAlphabet.equals(_existingUserAlphabet)) {
          throw new IllegalStateException("Migration didn't properly handle user_alphabet(com.cydelix.mobile.android.core.data.entities.internal.UserAlphabet).\n"
                  + " Expected:\n" + _infoUserAlphabet + "\n"
                  + " Found:\n" + _existingUserAlphabet);
        }
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsUserCompletions = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(9);
        _columnsUserCompletions.put("locale", new android.arch.persistence.room.util.TableInfo.Column("locale", "TEXT", true, 1));
        _columnsUserCompletions.put("learn_language_alpha3", new android.arch.persistence.room.util.TableInfo.Column("learn_language_alpha3", "TEXT", true, 2));
        _columnsUserCompletions.put("uuid", new android.arch.persistence.room.util.TableInfo.Column("uuid", "TEXT", true, 3));
        _columnsUserCompletions.put("course_uuid", new android.arch.persistence.room.util.TableInfo.Column("course_uuid", "TEXT", true, 0));
        _columnsUserCompletions.put("lesson_include_uuid", new android.arch.persistence.room.util.TableInfo.Column("lesson_include_uuid", "TEXT", true, 0));
        // lesson_uuid has key position 4 even though it is declared sixth, because positions
        // follow the PRIMARY KEY clause, not the column order.
        _columnsUserCompletions.put("lesson_uuid", new android.arch.persistence.room.util.TableInfo.Column("lesson_uuid", "TEXT", true, 4));
        _columnsUserCompletions.put("type", new android.arch.persistence.room.util.TableInfo.Column("type", "TEXT", true, 0));
        _columnsUserCompletions.put("created_at", new android.arch.persistence.room.util.TableInfo.Column("created_at", "TEXT", true, 0));
        _columnsUserCompletions.put("synced_with_backend", new android.arch.persistence.room.util.TableInfo.Column("synced_with_backend", "INTEGER", true, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysUserCompletions = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesUserCompletions = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoUserCompletions = new android.arch.persistence.room.util.TableInfo("user_completions", _columnsUserCompletions, _foreignKeysUserCompletions, _indicesUserCompletions);
        final android.arch.persistence.room.util.TableInfo _existingUserCompletions = android.arch.persistence.room.util.TableInfo.read(_db, "user_completions");
        if (! _infoUserCompletions.equals(_existingUserCompletions)) {
          throw new IllegalStateException("Migration didn't properly handle user_completions(com.cydelix.mobile.android.core.data.entities.internal.UserCompletion).\n"
                  + " Expected:\n" + _infoUserCompletions + "\n"
                  + " Found:\n" + _existingUserCompletions);
        }
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsReviewVocabulary = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(7);
        // Only internalId carries a key position; every other review_vocabulary column has 0.
        _columnsReviewVocabulary.put("internalId", new android.arch.persistence.room.util.TableInfo.Column("internalId", "INTEGER", true, 1));
        _columnsReviewVocabulary.put("locale", new android.arch.persistence.room.util.TableInfo.Column("locale", "TEXT", true, 0));
        _columnsReviewVocabulary.put("uuid", new android.arch.persistence.room.util.TableInfo.Column("uuid", "TEXT", true, 0));
        _columnsReviewVocabulary.put("learn_language_alpha3", new android.arch.persistence.room.util.TableInfo.Column("learn_language_alpha3", "TEXT", true, 0));
        _columnsReviewVocabulary.put("item_id", new android.arch.persistence.room.util.TableInfo.Column("item_id", "TEXT", true, 0));
        _columnsReviewVocabulary.put("interactionTypeId", new android.arch.persistence.room.util.TableInfo.Column("interactionTypeId", "TEXT", true, 0));
        _columnsReviewVocabulary.put("mistakes", new android.arch.persistence.room.util.TableInfo.Column("mistakes", "INTEGER", true, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysReviewVocabulary = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesReviewVocabulary = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoReviewVocabulary = new android.arch.persistence.room.util.TableInfo("review_vocabulary", _columnsReviewVocabulary, _foreignKeysReviewVocabulary, _indicesReviewVocabulary);
        final android.arch.persistence.room.util.TableInfo _existingReviewVocabulary = android.arch.persistence.room.util.TableInfo.read(_db, "review_vocabulary");
        if (! _infoReviewVocabulary.equals(_existingReviewVocabulary)) {
          throw new IllegalStateException("Migration didn't properly handle review_vocabulary(com.cydelix.mobile.android.core.data.entities.internal.UserReviewedVocabulary).\n"
                  + " Expected:\n" + _infoReviewVocabulary + "\n"
                  + " Found:\n" + _existingReviewVocabulary);
        }
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsTrainerItems = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(10);
        _columnsTrainerItems.put("uuid", new android.arch.persistence.room.util.TableInfo.Column("uuid", "TEXT", true, 2));
        _columnsTrainerItems.put("locale", new android.arch.persistence.room.util.TableInfo.Column("locale", "TEXT", true, 3));
        _columnsTrainerItems.put("learn_language_alpha3", new android.arch.persistence.room.util.TableInfo.Column("learn_language_alpha3", "TEXT", true, 4));
        // id has key position 1, while uuid, declared first, has 2, matching PRIMARY KEY(id, uuid,
        // locale, learn_language_alpha3).
        _columnsTrainerItems.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "TEXT", true, 1));
        // false marks a nullable column. If a migration made image NOT NULL, the equals check
        // below would throw.
        _columnsTrainerItems.put("image", new android.arch.persistence.room.util.TableInfo.Column("image", "TEXT", false, 0));
        _columnsTrainerItems.put("display_language_text", new android.arch.persistence.room.util.TableInfo.Column("display_language_text", "TEXT", true, 0));
        _columnsTrainerItems.put("learn_language_text", new android.arch.persistence.room.util.TableInfo.Column("learn_language_text", "TEXT", true, 0));
        _columnsTrainerItems.put("sound", new android.arch.persistence.room.util.TableInfo.Column("sound", "TEXT", false, 0));
        _columnsTrainerItems.put("times_reviewed", new android.arch.persistence.room.util.TableInfo.Column("times_reviewed", "INTEGER", false, 0));
        _columnsTrainerItems.put("last_reviewed_at", new android.arch.persistence.room.util.TableInfo.Column("last_reviewed_at", "TEXT", false, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysTrainerItems = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesTrainerItems = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoTrainerItems = new android.arch.persistence.room.util.TableInfo("trainer_items", _columnsTrainerItems, _foreignKeysTrainerItems, _indicesTrainerItems);
        final android.arch.persistence.room.util.TableInfo _existingTrainerItems = android.arch.persistence.room.util.TableInfo.read(_db, "trainer_items");
        if (! _infoTrainerItems.equals(_existingTrainerItems)) {
          throw new IllegalStateException("Migration didn't properly handle trainer_items(com.cydelix.mobile.android.core.data.traineritems.local.TrainerItemsEntity).\n"
                  + " Expected:\n" + _infoTrainerItems + "\n"
                  + " Found:\n" + _existingTrainerItems);
        }
      }
    }, "629e17c3b6d931615bd2bc5294278036", "2de0fb02f8db7ae311fe46448d592f01");
    // Passes the database name and the callback into the helper configuration; the factory from
    // Room's configuration decides which SQLite implementation opens it.
    final android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final android.arch.persistence.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected android.arch.persistence.room.InvalidationTracker createInvalidationTracker() {
    // These are the tables watched for changes; observers of a table are notified after writes to
    // it, so any new table must be added here too.
    return new android.arch.persistence.room.InvalidationTracker(this, "user_alphabet","user_completions","review_vocabulary","trainer_items");
  }

  @Override
  public void clearAllTables() {
    // Fetched before the transaction begins; getWritableDatabase opens the database if it is not
    // open yet.
    final android.arch.persistence.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction. If any DELETE throws, setTransactionSuccessful is
      // skipped and endTransaction rolls every delete back, so the tables are never left half
      // cleared.
      super.beginTransaction();
      // DELETE removes rows but keeps the tables and the room_master_table row, so the stored
      // schema hash survives.
      _db.execSQL("DELETE FROM `user_alphabet`");
      _db.execSQL("DELETE FROM `user_completions`");
      _db.execSQL("DELETE FROM `review_vocabulary`");
      _db.execSQL("DELETE FROM `trainer_items`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public AlphabetDao alphabetDao() {
    // Double-checked locking: the unlocked read returns the shared instance quickly. The second
    // check inside synchronized keeps two threads that both saw null from building two
    // AlphabetDaoImpl objects.
    if (_alphabetDao != null) {
      return _alphabetDao;
    } else {
      synchronized(this) {
        if(_alphabetDao == null) {
          _alphabetDao = new AlphabetDaoImpl(this);
        }
        return _alphabetDao;
      }
    }
  }

  /**
   * Same lazy pattern; the CompletionsDao returned is a UserCompletionDaoImpl.
   */
  @Override
  public CompletionsDao completionDao() {
    if (_completionDao != null) {
      return _completionDao;
    } else {
      synchronized(this) {
        if(_completionDao == null) {
          _completionDao = new UserCompletionDaoImpl(this);
        }
        return _completionDao;
      }
    }
  }

  /**
   * Builds the ReviewVocabularyDaoImpl once, locking on this database like the other accessors.
   */
  @Override
  public ReviewVocabularyDao vocabularyDao() {
    if (_vocabularyDao != null) {
      return _vocabularyDao;
    } else {
      synchronized(this) {
        if(_vocabularyDao == null) {
          _vocabularyDao = new ReviewVocabularyDaoImpl(this);
        }
        return _vocabularyDao;
      }
    }
  }

  /**
   * Builds TrainerItemsDaoImpl once. All four accessors lock on the same object, so first calls to
   * different DAOs wait on each other.
   */
  @Override
  public TrainerItemsDao trainerDao() {
    if (_trainerDao != null) {
      return _trainerDao;
    } else {
      synchronized(this) {
        if(_trainerDao == null) {
          _trainerDao = new TrainerItemsDaoImpl(this);
        }
        return _trainerDao;
      }
    }
  }
}
