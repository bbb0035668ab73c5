/*
 * Runs the alphabet table's SQL against a Room database. insertAll writes a set of entries in one
 * transaction through a prepared INSERT OR REPLACE statement. findByUuidAndLanguage binds two
 * arguments, walks the result cursor and rebuilds UserAlphabetEntry objects column by column.
 */
package com.cydelix.mobile.android.core.data.alphabet.local;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.cydelix.mobile.android.core.data.entities.alphabet.UserAlphabetEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class AlphabetDaoImpl implements AlphabetDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter __insertionAdapterOfUserAlphabetEntry;
  public AlphabetDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter holds the insert SQL and the binding of each entry's three fields to its
    // placeholders, and it is reused for every insertAll call.
    this.__insertionAdapterOfUserAlphabetEntry = new EntityInsertionAdapter<UserAlphabetEntry>(__db) {
      @Override
      public String createQuery() {
        // A row that clashes with an existing one on a unique constraint replaces it instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `user_alphabet`(`uuid`,`learn_language_alpha3`,`character`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserAlphabetEntry value) {
        // Placeholders are 1-based in the order uuid, language, character, and a null field binds
        // SQL NULL.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getLearnLanguageAlpha3() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLearnLanguageAlpha3());
        }
        if (value.getCharacter() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCharacter());
        }
      }
    };
  }

  @Override
  public void insertAll(Set<UserAlphabetEntry> alphabet) {
    // endTransaction in finally commits only if setTransactionSuccessful was reached, so an
    // exception during any insert rolls back the whole set.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserAlphabetEntry.insert(alphabet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserAlphabetEntry> findByUuidAndLanguage(String uuid, String learnLanguage) {
    final String _sql = "SELECT * FROM user_alphabet WHERE uuid = ? AND learn_language_alpha3 = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A bound NULL makes the equality test match no row in SQL, so a null uuid or language yields
    // an empty list.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    _argIndex = 2;
    if (learnLanguage == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, learnLanguage);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop, and a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfLearnLanguageAlpha3 = _cursor.getColumnIndexOrThrow("learn_language_alpha3");
      final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character");
      final List<UserAlphabetEntry> _result = new ArrayList<UserAlphabetEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserAlphabetEntry _item;
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpLearnLanguageAlpha3;
        _tmpLearnLanguageAlpha3 = _cursor.getString(_cursorIndexOfLearnLanguageAlpha3);
        final String _tmpCharacter;
        _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
        _item = new UserAlphabetEntry(_tmpUuid,_tmpLearnLanguageAlpha3,_tmpCharacter);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even if reading fails, and the
      // statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }
}
