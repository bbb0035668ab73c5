/*
 * Persists UserCompletion records in the user_completions table with Room and reads them back by
 * course or by sync state. The constructor prepares two statements against the shared database.
 * The first is an INSERT OR REPLACE that writes all nine columns; the second is an UPDATE OR ABORT
 * that rewrites a row matched on locale, language, uuid and lesson uuid. insert and insertAll run
 * these inside a transaction. The two finders run pooled queries and map each cursor row into a
 * new UserCompletion, turning the stored type string and the 0/1 flag back into an enum and a
 * boolean.
 */
package com.cydelix.mobile.android.core.data.completion.local;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.cydelix.mobile.android.core.data.entities.alphabet.UserCompletion;
import com.cydelix.mobile.android.core.data.entities.alphabet.converters.Converters;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.LessonContextType;

import java.util.ArrayList;
import java.util.List;

public class UserCompletionDaoImpl implements CompletionsDao {
  private final RoomDatabase __db;

  /**
   * Used only by insert; its bind order is tied to the nine-column list in its query.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUserCompletion;

  /**
   * Used only by insertAll, and holds the UPDATE statement built below rather than a delete.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserCompletion;

  public UserCompletionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserCompletion = new EntityInsertionAdapter<UserCompletion>(__db) {
      @Override
      public String createQuery() {
        // If the new row clashes with an existing row on a key of the table, OR REPLACE removes
        // the old row and writes this one instead of failing.
        return "INSERT OR REPLACE INTO `user_completions`(`locale`,`learn_language_alpha3`,`uuid`,`course_uuid`,`lesson_include_uuid`,`lesson_uuid`,`type`,`created_at`,`synced_with_backend`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserCompletion value) {
        // Each text column is bound as SQL NULL when its getter returns null, rather than being
        // passed to bindString.
        if (value.getLocale() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocale());
        }
        if (value.getLearnLanguageAlpha3() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLearnLanguageAlpha3());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUuid());
        }
        if (value.getCourseUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCourseUuid());
        }
        if (value.getLessonIncludeUuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLessonIncludeUuid());
        }
        if (value.getLessonUuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLessonUuid());
        }
        final String _tmp;
        // The lesson context type is stored as its Converters string, and a null result becomes
        // SQL NULL.
        _tmp = Converters.lessonContextTypeToString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedAt());
        }
        final int _tmp_1;
        // The flag is written as 1 for synced and 0 otherwise; findUnsynced selects on that 0.
        _tmp_1 = value.isSyncedWithBackend() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
      }
    };
    this.__updateAdapterOfUserCompletion = new EntityDeletionOrUpdateAdapter<UserCompletion>(__db) {
      @Override
      public String createQuery() {
        // Positions 1 to 9 set every column. Positions 10 to 13 repeat locale, language, uuid and
        // lesson uuid from the same object for the WHERE clause, so the key columns are rewritten
        // with the values they were matched on. OR ABORT makes a constraint clash throw rather
        // than skip the row.
        return "UPDATE OR ABORT `user_completions` SET `locale` = ?,`learn_language_alpha3` = ?,`uuid` = ?,`course_uuid` = ?,`lesson_include_uuid` = ?,`lesson_uuid` = ?,`type` = ?,`created_at` = ?,`synced_with_backend` = ? WHERE `locale` = ? AND `learn_language_alpha3` = ? AND `uuid` = ? AND `lesson_uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserCompletion value) {
        // Bind order 1 to 9 mirrors the SET list and has to stay in step with it.
        if (value.getLocale() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocale());
        }
        if (value.getLearnLanguageAlpha3() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLearnLanguageAlpha3());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUuid());
        }
        if (value.getCourseUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCourseUuid());
        }
        if (value.getLessonIncludeUuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLessonIncludeUuid());
        }
        if (value.getLessonUuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLessonUuid());
        }
        final String _tmp;
        _tmp = Converters.lessonContextTypeToString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedAt());
        }
        final int _tmp_1;
        _tmp_1 = value.isSyncedWithBackend() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        // The WHERE values come from the object's current fields; a null one is bound as NULL, and
        // since = NULL never holds, that object matches no row.
        if (value.getLocale() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocale());
        }
        if (value.getLearnLanguageAlpha3() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLearnLanguageAlpha3());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUuid());
        }
        if (value.getLessonUuid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLessonUuid());
        }
      }
    };
  }

  @Override
  public void insert(final UserCompletion userCompletion) {
    // A single row still gets its own transaction, so the write is committed only after
    // setTransactionSuccessful and a failed insert leaves nothing half-written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserCompletion.insert(userCompletion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final UserCompletion... userCompletions) {
    // The UPDATE runs once per element in one transaction. If OR ABORT throws on any element,
    // setTransactionSuccessful is skipped and endTransaction rolls back the updates already made
    // in this call. An empty array runs no statements.
    __db.beginTransaction();
    try {
      // Existing rows are updated in place through the update adapter
      __updateAdapterOfUserCompletion.handleMultiple(userCompletions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserCompletion> findCompletions(final String locale,
      final String learnLanguageAlpha3, final String uuid, final String courseUuid) {
    // The placeholders come in the order uuid, language, locale, course uuid, which differs from
    // the method's parameter order; the bind steps below follow the SQL order.
    final String _sql = "\n"
        + "        SELECT *\n"
        + "        FROM user_completions\n"
        + "        WHERE uuid = ? AND learn_language_alpha3 = ?\n"
        + "            AND locale = ? AND course_uuid = ?";
    // acquire hands out a pooled statement with four argument slots, and release in the finally
    // block returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Each null argument is bound as SQL NULL, and a comparison with NULL never matches, so any
    // null filter value yields an empty list.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    _argIndex = 2;
    if (learnLanguageAlpha3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, learnLanguageAlpha3);
    }
    _argIndex = 3;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    _argIndex = 4;
    if (courseUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseUuid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved by name once per query, and getColumnIndexOrThrow fails fast
      // if the table lacks a column.
      final int _cursorIndexOfLocale = _cursor.getColumnIndexOrThrow("locale");
      final int _cursorIndexOfLearnLanguageAlpha3 = _cursor.getColumnIndexOrThrow("learn_language_alpha3");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfCourseUuid = _cursor.getColumnIndexOrThrow("course_uuid");
      final int _cursorIndexOfLessonIncludeUuid = _cursor.getColumnIndexOrThrow("lesson_include_uuid");
      final int _cursorIndexOfLessonUuid = _cursor.getColumnIndexOrThrow("lesson_uuid");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfSyncedWithBackend = _cursor.getColumnIndexOrThrow("synced_with_backend");
      final List<UserCompletion> _result = new ArrayList<UserCompletion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserCompletion _item;
        final String _tmpLocale;
        _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        final String _tmpLearnLanguageAlpha3;
        _tmpLearnLanguageAlpha3 = _cursor.getString(_cursorIndexOfLearnLanguageAlpha3);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpCourseUuid;
        _tmpCourseUuid = _cursor.getString(_cursorIndexOfCourseUuid);
        final String _tmpLessonIncludeUuid;
        _tmpLessonIncludeUuid = _cursor.getString(_cursorIndexOfLessonIncludeUuid);
        final String _tmpLessonUuid;
        _tmpLessonUuid = _cursor.getString(_cursorIndexOfLessonUuid);
        final LessonContextType _tmpType;
        final String _tmp;
        // The type column is read as text and converted back with the counterpart of the converter
        // used when binding.
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = Converters.stringToLessonContextType(_tmp);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        final boolean _tmpSyncedWithBackend;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSyncedWithBackend);
        // Any nonzero stored value reads as synced, which matches the 1 written by the insert and
        // update binds.
        _tmpSyncedWithBackend = _tmp_1 != 0;
        // The arguments are passed in the constructor's order, which differs from no field here
        // but must track any change to that constructor.
        _item = new UserCompletion(_tmpLocale,_tmpLearnLanguageAlpha3,_tmpUuid,_tmpCourseUuid,_tmpLessonIncludeUuid,_tmpLessonUuid,_tmpType,_tmpCreatedAt,_tmpSyncedWithBackend);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs even if mapping throws: the cursor is closed first, then the pooled statement
      // is released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserCompletion> findUnsynced() {
    // Only rows whose flag is exactly 0 are returned, that is, rows written while
    // isSyncedWithBackend was false.
    final String _sql = "\n"
        + "        SELECT *\n"
        + "        FROM user_completions\n"
        + "        WHERE synced_with_backend = 0";
    // The query takes no arguments, so the pooled statement is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocale = _cursor.getColumnIndexOrThrow("locale");
      final int _cursorIndexOfLearnLanguageAlpha3 = _cursor.getColumnIndexOrThrow("learn_language_alpha3");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfCourseUuid = _cursor.getColumnIndexOrThrow("course_uuid");
      final int _cursorIndexOfLessonIncludeUuid = _cursor.getColumnIndexOrThrow("lesson_include_uuid");
      final int _cursorIndexOfLessonUuid = _cursor.getColumnIndexOrThrow("lesson_uuid");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfSyncedWithBackend = _cursor.getColumnIndexOrThrow("synced_with_backend");
      // The list is presized to the matched row count; with no unsynced rows it comes back empty,
      // never null.
      final List<UserCompletion> _result = new ArrayList<UserCompletion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserCompletion _item;
        final String _tmpLocale;
        _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        final String _tmpLearnLanguageAlpha3;
        _tmpLearnLanguageAlpha3 = _cursor.getString(_cursorIndexOfLearnLanguageAlpha3);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpCourseUuid;
        _tmpCourseUuid = _cursor.getString(_cursorIndexOfCourseUuid);
        final String _tmpLessonIncludeUuid;
        _tmpLessonIncludeUuid = _cursor.getString(_cursorIndexOfLessonIncludeUuid);
        final String _tmpLessonUuid;
        _tmpLessonUuid = _cursor.getString(_cursorIndexOfLessonUuid);
        final LessonContextType _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = Converters.stringToLessonContextType(_tmp);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        final boolean _tmpSyncedWithBackend;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSyncedWithBackend);
        // Because the query keeps only rows stored with 0, every object built here has the flag
        // false.
        _tmpSyncedWithBackend = _tmp_1 != 0;
        _item = new UserCompletion(_tmpLocale,_tmpLearnLanguageAlpha3,_tmpUuid,_tmpCourseUuid,_tmpLessonIncludeUuid,_tmpLessonUuid,_tmpType,_tmpCreatedAt,_tmpSyncedWithBackend);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Released in the finally block whether or not mapping succeeds.
      _cursor.close();
      _statement.release();
    }
  }
}
