/*
 * Stores, deletes and looks up review_vocabulary rows with Room, mapping each ReviewVocabulary to
 * seven columns. Two prepared-statement adapters are built once in the constructor against the
 * shared database: one writes rows with INSERT OR REPLACE, the other deletes by internalId.
 * insertAll and deleteAll wrap each batch in a transaction so that a batch lands whole or not at
 * all. findByUuid reads rows back through a pooled query and a cursor, rebuilding each object and
 * then restoring its internalId.
 */
package com.cydelix.mobile.android.core.data.completion.local;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.cydelix.mobile.android.core.data.entities.ExerciseType;
import com.cydelix.mobile.android.core.data.entities.alphabet.ReviewVocabulary;
import com.cydelix.mobile.android.core.data.entities.alphabet.converters.Converters;

import java.util.ArrayList;
import java.util.List;

public class ReviewVocabularyDaoImpl implements ReviewVocabularyDao {
  private final RoomDatabase __db;

  /**
   * Compiled once per DAO and reused for every insert; its bind positions must stay in step with
   * the column list in createQuery.
   */
  private final EntityInsertionAdapter __insertionAdapterOfReviewVocabulary;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfReviewVocabulary;

  public ReviewVocabularyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReviewVocabulary = new EntityInsertionAdapter<ReviewVocabulary>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an internalId of 0 into NULL, so the database assigns the new row's id,
        // while a nonzero id that already exists makes OR REPLACE overwrite that row.
        return "INSERT OR REPLACE INTO `review_vocabulary`(`internalId`,`locale`,`uuid`,`learn_language_alpha3`,`item_id`,`interactionTypeId`,`mistakes`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReviewVocabulary value) {
        // Parameter positions follow the column list: 1 is internalId and 7 is mistakes, both
        // bound as integers with no null check.
        stmt.bindLong(1, value.getInternalId());
        if (value.getLocale() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocale());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUuid());
        }
        if (value.getLearnLanguageAlpha3() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLearnLanguageAlpha3());
        }
        if (value.getItemId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItemId());
        }
        final String _tmp;
        // The exercise type is stored as the string from Converters, and a null result is written
        // as SQL NULL.
        _tmp = Converters.exerciseTypeToString(value.getExerciseType());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        stmt.bindLong(7, value.getMistakes());
      }
    };
    this.__deletionAdapterOfReviewVocabulary = new EntityDeletionOrUpdateAdapter<ReviewVocabulary>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `review_vocabulary` WHERE `internalId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReviewVocabulary value) {
        stmt.bindLong(1, value.getInternalId());
      }
    };
  }

  @Override
  public void insertAll(final Iterable<ReviewVocabulary> reviews) {
    // The insert runs once per element inside this one transaction; if any element throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the rows already written
    // in this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfReviewVocabulary.insert(reviews);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final Iterable<ReviewVocabulary> reviews) {
    __db.beginTransaction();
    try {
      // Each element is deleted by its internalId alone, so an element whose id matches no row
      // removes nothing; the count that handleMultiple returns is discarded.
      __deletionAdapterOfReviewVocabulary.handleMultiple(reviews);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ReviewVocabulary> findByUuid(final String uuid) {
    final String _sql = "\n"
        + "        SELECT *\n"
        + "        FROM review_vocabulary\n"
        + "        WHERE uuid = ?\n"
        + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid is bound as SQL NULL, and since uuid = NULL is never true, the query then
    // returns an empty list.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfInternalId = _cursor.getColumnIndexOrThrow("internalId");
      final int _cursorIndexOfLocale = _cursor.getColumnIndexOrThrow("locale");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfLearnLanguageAlpha3 = _cursor.getColumnIndexOrThrow("learn_language_alpha3");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfExerciseType = _cursor.getColumnIndexOrThrow("interactionTypeId");
      final int _cursorIndexOfMistakes = _cursor.getColumnIndexOrThrow("mistakes");
      // getCount presizes the list to the number of matched rows, so an empty result gives an
      // empty list, not null.
      final List<ReviewVocabulary> _result = new ArrayList<ReviewVocabulary>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReviewVocabulary _item;
        final String _tmpLocale;
        _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpLearnLanguageAlpha3;
        _tmpLearnLanguageAlpha3 = _cursor.getString(_cursorIndexOfLearnLanguageAlpha3);
        final String _tmpItemId;
        _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        final ExerciseType _tmpExerciseType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfExerciseType);
        _tmpExerciseType = Converters.stringToExerciseType(_tmp);
        final int _tmpMistakes;
        _tmpMistakes = _cursor.getInt(_cursorIndexOfMistakes);
        _item = new ReviewVocabulary(_tmpLocale,_tmpUuid,_tmpLearnLanguageAlpha3,_tmpItemId,_tmpExerciseType,_tmpMistakes);
        final int _tmpInternalId;
        _tmpInternalId = _cursor.getInt(_cursorIndexOfInternalId);
        // The constructor takes no id, so internalId is copied in afterwards; deleteAll depends on
        // it, since it deletes by that id alone.
        _item.setInternalId(_tmpInternalId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement is released even if mapping throws; the
      // statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }
}
