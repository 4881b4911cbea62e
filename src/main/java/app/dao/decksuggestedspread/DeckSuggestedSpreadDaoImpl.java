package app.dao.deckcategory;

import android.database.Cursor;

import androidx.room.b0;
import androidx.room.c0;
import androidx.room.o0;
import androidx.room.r0;
import androidx.room.v0;

import c.s.a.f_2;

import com.zalrenix.base.entity.DeckSuggestedSpread;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DAO for DeckSuggestedSpread rows, which tie a spread to a deck with a position and a default
 * flag.
 */
public final class DeckSuggestedSpreadDaoImpl extends ProgressDao {
  private final o0 database;

  private final c0<DeckSuggestedSpread> insertionAdapter;

  private final b0<DeckSuggestedSpread> deletionAdapter;

  private final b0<DeckSuggestedSpread> updateAdapter;

  private final v0 updatePositionStatement;

  private final v0 deleteByDeckAndSpreadStatement;

  private final v0 deleteBySpreadStatement;

  public DeckSuggestedSpreadDaoImpl(final o0 database) {
    this.database = database;
    this.insertionAdapter = new c0<DeckSuggestedSpread>(database) {
      @Override
      public String d() {
        // Unlike the other inserts in this package, the id is bound as given, with no nullif. An
        // id of 0 is stored as 0, and a later insert with the same id replaces that row through OR
        // REPLACE. Distinct rows therefore need distinct ids from the caller, and getProgressCount
        // reports the highest id in use.
        return "INSERT OR REPLACE INTO `DeckSuggestedSpread` (`deckSuggestedSpreadId`,`deckId`,`spreadId`,`position`,`isDefault`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void g(final f_2 statement, final DeckSuggestedSpread entity) {
        statement.i0(1, entity.getDeckSuggestedSpreadId());
        statement.i0(2, entity.getDeckId());
        statement.i0(3, entity.getSpreadId());
        statement.i0(4, entity.getPosition());
        final int _tmp;
        // The boolean is stored as 1 or 0.
        _tmp = entity.isDefault() ? 1 : 0;
        statement.i0(5, _tmp);
      }
    };
    this.deletionAdapter = new b0<DeckSuggestedSpread>(database) {
      @Override
      public String d() {
        return "DELETE FROM `DeckSuggestedSpread` WHERE `deckSuggestedSpreadId` = ?";
      }

      @Override
      public void g(final f_2 statement, final DeckSuggestedSpread entity) {
        statement.i0(1, entity.getDeckSuggestedSpreadId());
      }
    };
    this.updateAdapter = new b0<DeckSuggestedSpread>(database) {
      @Override
      public String d() {
        // The sixth placeholder is the WHERE key, so deckSuggestedSpreadId is bound twice.
        return "UPDATE OR ABORT `DeckSuggestedSpread` SET `deckSuggestedSpreadId` = ?,`deckId` = ?,`spreadId` = ?,`position` = ?,`isDefault` = ? WHERE `deckSuggestedSpreadId` = ?";
      }

      @Override
      public void g(final f_2 statement, final DeckSuggestedSpread entity) {
        statement.i0(1, entity.getDeckSuggestedSpreadId());
        statement.i0(2, entity.getDeckId());
        statement.i0(3, entity.getSpreadId());
        statement.i0(4, entity.getPosition());
        final int _tmp;
        _tmp = entity.isDefault() ? 1 : 0;
        statement.i0(5, _tmp);
        statement.i0(6, entity.getDeckSuggestedSpreadId());
      }
    };
    this.updatePositionStatement = new v0(database) {
      @Override
      public String d() {
        final String _query = "UPDATE DeckSuggestedSpread SET position = ? WHERE deckId LIKE ? AND spreadId LIKE ?";
        return _query;
      }
    };
    this.deleteByDeckAndSpreadStatement = new v0(database) {
      @Override
      public String d() {
        final String _query = "DELETE FROM DeckSuggestedSpread WHERE deckId LIKE ? AND spreadId LIKE ?";
        return _query;
      }
    };
    this.deleteBySpreadStatement = new v0(database) {
      @Override
      public String d() {
        final String _query = "DELETE FROM DeckSuggestedSpread WHERE spreadId LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final DeckSuggestedSpread suggestedSpread) {
    this.database.b();
    this.database.c();
    try {
    final long _result = this.insertionAdapter.j(suggestedSpread);
      this.database.B();
      return _result;
    } finally {
      this.database.g();
    }
  }

  @Override
  public void setProgress(final int deckId, final int spreadId) {
    this.database.b();
    final f_2 _stmt = this.deleteByDeckAndSpreadStatement.a();
    int _argIndex = 1;
    _stmt.i0(_argIndex, deckId);
    _argIndex = 2;
    _stmt.i0(_argIndex, spreadId);
    this.database.c();
    try {
      _stmt.P();
      this.database.B();
    } finally {
      this.database.g();
      this.deleteByDeckAndSpreadStatement.f(_stmt);
    }
  }

  @Override
  public void deleteProgress(final int spreadId) {
    this.database.b();
    final f_2 _stmt = this.deleteBySpreadStatement.a();
    int _argIndex = 1;
    _stmt.i0(_argIndex, spreadId);
    this.database.c();
    try {
      _stmt.P();
      this.database.B();
    } finally {
      this.database.g();
      this.deleteBySpreadStatement.f(_stmt);
    }
  }

  @Override
  public List<DeckSuggestedSpread> getProgressList(final int deckId) {
    // The highest position comes first. A deck with no suggestions gives an empty list.
    final String _sql = "SELECT * FROM DeckSuggestedSpread WHERE deckId LIKE ? ORDER BY position DESC";
    final r0 _statement = r0.f(_sql, 1);
    int _argIndex = 1;
    _statement.i0(_argIndex, deckId);
    this.database.b();
    final Cursor _cursor = androidx.room.y0.c_2.c(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfDeckSuggestedSpreadId = androidx.room.y0.b_2.e(_cursor, "deckSuggestedSpreadId");
      final int _cursorIndexOfDeckId = androidx.room.y0.b_2.e(_cursor, "deckId");
      final int _cursorIndexOfSpreadId = androidx.room.y0.b_2.e(_cursor, "spreadId");
      final int _cursorIndexOfPosition = androidx.room.y0.b_2.e(_cursor, "position");
      final int _cursorIndexOfIsDefault = androidx.room.y0.b_2.e(_cursor, "isDefault");
      final List<DeckSuggestedSpread> _result = new ArrayList<DeckSuggestedSpread>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeckSuggestedSpread _item;
        final int _tmpDeckSuggestedSpreadId;
        _tmpDeckSuggestedSpreadId = _cursor.getInt(_cursorIndexOfDeckSuggestedSpreadId);
        final int _tmpDeckId;
        _tmpDeckId = _cursor.getInt(_cursorIndexOfDeckId);
        final int _tmpSpreadId;
        _tmpSpreadId = _cursor.getInt(_cursorIndexOfSpreadId);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final boolean _tmpDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        // Any nonzero stored value reads back as true, not only 1.
        _tmpDefault = _tmp != 0;
        _item = new DeckSuggestedSpread(_tmpDeckSuggestedSpreadId,_tmpDeckId,_tmpSpreadId,_tmpPosition,_tmpDefault);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.u();
    }
  }

  @Override
  public int getProgressCount() {
    // Highest deckSuggestedSpreadId in the table, or 0 when it is empty
    final String _sql = "SELECT deckSuggestedSpreadId FROM DeckSuggestedSpread ORDER BY deckSuggestedSpreadId DESC LIMIT 1";
    final r0 _statement = r0.f(_sql, 0);
    this.database.b();
    final Cursor _cursor = androidx.room.y0.c_2.c(this.database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.u();
    }
  }

  @Override
  public void setProgressRange(final int start, final int end, final int deckId) {
    this.database.b();
    final f_2 _stmt = this.updatePositionStatement.a();
    int _argIndex = 1;
    _stmt.i0(_argIndex, deckId);
    _argIndex = 2;
    _stmt.i0(_argIndex, start);
    _argIndex = 3;
    _stmt.i0(_argIndex, end);
    this.database.c();
    try {
      _stmt.P();
      this.database.B();
    } finally {
      this.database.g();
      this.updatePositionStatement.f(_stmt);
    }
  }

  /**
   * No type converters are needed: isDefault is converted by hand above, and the rest are ints.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
