/*
 * Implements the trainer_items DAO on Room's low-level classes. An insertion adapter writes each
 * TrainerItemsEntity as one INSERT OR REPLACE row, and a three-argument SELECT reads rows back
 * into entities. The key columns come from the entity and the other seven from its embedded
 * TrainerItem. On write, Converters turns the image and sound into ids, and on read it turns the
 * ids back into objects. Writes run in one transaction, and reads close their cursor and release
 * their pooled statement when done.
 */
package com.cydelix.mobile.android.core.data.traineritems.local;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.cydelix.mobile.android.core.data.entities.Image;
import com.cydelix.mobile.android.core.data.entities.Sound;
import com.cydelix.mobile.android.core.data.entities.TrainerItem;
import com.cydelix.mobile.android.core.data.entities.alphabet.converters.Converters;

import java.util.ArrayList;
import java.util.List;

/**
 * Room data access implementation for the trainer_items table; the item's image and sound go
 * through the shared converters and are stored by their ids.
 */
public class TrainerItemsDaoImpl implements TrainerItemsDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert; it supplies the INSERT text and
   * binds each entity into it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTrainerItemsEntity;

  public TrainerItemsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrainerItemsEntity = new EntityInsertionAdapter<TrainerItemsEntity>(__db) {
      @Override
      public String createQuery() {
        // The ten placeholders are numbered 1 to 10 in this column order, and bind below must use
        // the same numbers. OR REPLACE puts the new row in place of any row with the same primary
        // key (id, uuid, locale, learn_language_alpha3).
        return "INSERT OR REPLACE INTO `trainer_items`(`uuid`,`locale`,`learn_language_alpha3`,`id`,`image`,`display_language_text`,`learn_language_text`,`sound`,`times_reviewed`,`last_reviewed_at`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrainerItemsEntity value) {
        // Each nullable value is bound as SQL NULL instead of being passed to bindString, which
        // does not take null.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getLocale() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocale());
        }
        if (value.getLearnLanguageAlpha3() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLearnLanguageAlpha3());
        }
        // Placeholders 4 to 10 come from the embedded item, in the order of the column list above.
        final TrainerItem _tmpItem = value.getItem();
        if (_tmpItem.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpItem.getId());
        }
        final String _tmp;
        // The image is stored as the id Converters gives for it; a null id is stored as NULL.
        _tmp = Converters.toImageId(_tmpItem.getImage());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (_tmpItem.getDisplayLanguageText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpItem.getDisplayLanguageText());
        }
        if (_tmpItem.getLearnLanguageText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpItem.getLearnLanguageText());
        }
        final String _tmp_1;
        _tmp_1 = Converters.toSoundId(_tmpItem.getSound());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        if (_tmpItem.getTimesReviewed() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmpItem.getTimesReviewed());
        }
        if (_tmpItem.getLastReviewedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmpItem.getLastReviewedAt());
        }
      }
    };
  }

  @Override
  public void createOrUpdateTrainerItems(final List<TrainerItemsEntity> trainerItems) {
    // All rows go in one transaction. If any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back every row of the list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrainerItemsEntity.insert(trainerItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TrainerItemsEntity> getTrainerItems(final String locale, final String uuid,
      final String learnLanguageAlpha3) {
    final String _sql = "SELECT * FROM trainer_items WHERE locale = ? AND uuid = ? AND learn_language_alpha3 = ?";
    // Takes a pooled statement sized for three arguments; release in the finally block hands it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument binds NULL, and in SQL locale = NULL matches no row, so the query then
    // returns an empty list.
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    _argIndex = 2;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    _argIndex = 3;
    if (learnLanguageAlpha3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, learnLanguageAlpha3);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop; a column missing from the SELECT *
      // result makes these calls throw instead of reading wrong data.
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfLocale = _cursor.getColumnIndexOrThrow("locale");
      final int _cursorIndexOfLearnLanguageAlpha3 = _cursor.getColumnIndexOrThrow("learn_language_alpha3");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfDisplayLanguageText = _cursor.getColumnIndexOrThrow("display_language_text");
      final int _cursorIndexOfLearnLanguageText = _cursor.getColumnIndexOrThrow("learn_language_text");
      final int _cursorIndexOfSound = _cursor.getColumnIndexOrThrow("sound");
      final int _cursorIndexOfTimesReviewed = _cursor.getColumnIndexOrThrow("times_reviewed");
      final int _cursorIndexOfLastReviewedAt = _cursor.getColumnIndexOrThrow("last_reviewed_at");
      final List<TrainerItemsEntity> _result = new ArrayList<TrainerItemsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrainerItemsEntity _item;
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpLocale;
        _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        final String _tmpLearnLanguageAlpha3;
        _tmpLearnLanguageAlpha3 = _cursor.getString(_cursorIndexOfLearnLanguageAlpha3);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final Image _tmpImage;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfImage);
        // The stored image id is turned back into an Image by the same converter class that
        // produced it on write.
        _tmpImage = Converters.toImage(_tmp);
        final String _tmpDisplayLanguageText;
        _tmpDisplayLanguageText = _cursor.getString(_cursorIndexOfDisplayLanguageText);
        final String _tmpLearnLanguageText;
        _tmpLearnLanguageText = _cursor.getString(_cursorIndexOfLearnLanguageText);
        final Sound _tmpSound;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfSound);
        _tmpSound = Converters.toSound(_tmp_1);
        final Integer _tmpTimesReviewed;
        // getInt cannot return null, so a NULL column is checked first and kept as null instead of
        // becoming a number.
        if (_cursor.isNull(_cursorIndexOfTimesReviewed)) {
          _tmpTimesReviewed = null;
        } else {
          _tmpTimesReviewed = _cursor.getInt(_cursorIndexOfTimesReviewed);
        }
        final String _tmpLastReviewedAt;
        _tmpLastReviewedAt = _cursor.getString(_cursorIndexOfLastReviewedAt);
        // The TrainerItem takes columns 4 to 10 in its constructor order, and the entity then adds
        // the three key columns.
        final TrainerItem _tmpItem = new TrainerItem(_tmpId,_tmpImage,_tmpDisplayLanguageText,_tmpLearnLanguageText,_tmpSound,_tmpTimesReviewed,_tmpLastReviewedAt);
        _item = new TrainerItemsEntity(_tmpUuid,_tmpLocale,_tmpLearnLanguageAlpha3,_tmpItem);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether the loop finishes or throws, closing the cursor and returning the statement
      // to its pool.
      _cursor.close();
      _statement.release();
    }
  }
}
