package app.dao.spreadicon;

import android.database.Cursor;

import androidx.room.b0;
import androidx.room.c0;
import androidx.room.o0;
import androidx.room.r0;
import androidx.room.v0;

import c.s.a.f_2;

import com.zalrenix.base.entity.DeckCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DAO for DeckCategory rows, which link a deck to a category with a position. All four fields are
 * primitive ints, so nothing is ever bound or read as NULL.
 */
public final class DeckCategoryDaoImpl extends GroupDao {
  private final o0 database;

  private final c0<DeckCategory> insertionAdapter;

  private final b0<DeckCategory> deletionAdapter;

  private final b0<DeckCategory> updateAdapter;

  private final v0 updatePositionStatement;

  private final v0 deleteByCategoryAndDeckStatement;

  private final v0 deleteByCategoryStatement;

  public DeckCategoryDaoImpl(final o0 database) {
    this.database = database;
    this.insertionAdapter = new c0<DeckCategory>(database) {
      @Override
      public String d() {
        // nullif maps a deckCategoryId of 0 to NULL, so a new link is not stored under key 0. A
        // nonzero id that already exists is replaced whole by OR REPLACE.
        return "INSERT OR REPLACE INTO `DeckCategory` (`deckCategoryId`,`deckId`,`categoryId`,`position`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void g(final f_2 statement, final DeckCategory entity) {
        statement.i0(1, entity.getDeckCategoryId());
        statement.i0(2, entity.getDeckId());
        statement.i0(3, entity.getCategoryId());
        statement.i0(4, entity.getPosition());
      }
    };
    this.deletionAdapter = new b0<DeckCategory>(database) {
      @Override
      public String d() {
        return "DELETE FROM `DeckCategory` WHERE `deckCategoryId` = ?";
      }

      @Override
      public void g(final f_2 statement, final DeckCategory entity) {
        statement.i0(1, entity.getDeckCategoryId());
      }
    };
    this.updateAdapter = new b0<DeckCategory>(database) {
      @Override
      public String d() {
        // The fifth placeholder is the WHERE key, so deckCategoryId is bound both as a value and
        // as the match.
        return "UPDATE OR ABORT `DeckCategory` SET `deckCategoryId` = ?,`deckId` = ?,`categoryId` = ?,`position` = ? WHERE `deckCategoryId` = ?";
      }

      @Override
      public void g(final f_2 statement, final DeckCategory entity) {
        statement.i0(1, entity.getDeckCategoryId());
        statement.i0(2, entity.getDeckId());
        statement.i0(3, entity.getCategoryId());
        statement.i0(4, entity.getPosition());
        statement.i0(5, entity.getDeckCategoryId());
      }
    };
    this.updatePositionStatement = new v0(database) {
      @Override
      public String d() {
        final String _query = "UPDATE DeckCategory SET position = ? WHERE categoryId LIKE ? AND deckId LIKE ?";
        return _query;
      }
    };
    this.deleteByCategoryAndDeckStatement = new v0(database) {
      @Override
      public String d() {
        final String _query = "DELETE FROM DeckCategory WHERE categoryId LIKE ? AND deckId LIKE ?";
        return _query;
      }
    };
    this.deleteByCategoryStatement = new v0(database) {
      @Override
      public String d() {
        final String _query = "DELETE FROM DeckCategory WHERE categoryId LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final DeckCategory deckCategory) {
    this.database.b();
    this.database.c();
    try {
    final long _result = this.insertionAdapter.j(deckCategory);
      this.database.B();
      return _result;
    } finally {
      this.database.g();
    }
  }

  @Override
  public void setOrder(final int categoryId, final int deckId) {
    this.database.b();
    final f_2 _stmt = this.deleteByCategoryAndDeckStatement.a();
    int _argIndex = 1;
    _stmt.i0(_argIndex, categoryId);
    _argIndex = 2;
    _stmt.i0(_argIndex, deckId);
    this.database.c();
    try {
      _stmt.P();
      this.database.B();
    } finally {
      this.database.g();
      this.deleteByCategoryAndDeckStatement.f(_stmt);
    }
  }

  @Override
  public void deleteGroup(final int categoryId) {
    this.database.b();
    final f_2 _stmt = this.deleteByCategoryStatement.a();
    int _argIndex = 1;
    _stmt.i0(_argIndex, categoryId);
    this.database.c();
    try {
      _stmt.P();
      this.database.B();
    } finally {
      this.database.g();
      this.deleteByCategoryStatement.f(_stmt);
    }
  }

  @Override
  public List<DeckCategory> getGroups(final int categoryId) {
    // The highest position comes first. A category with no links gives an empty list.
    final String _sql = "SELECT * FROM DeckCategory WHERE categoryId LIKE ? ORDER BY position DESC";
    final r0 _statement = r0.f(_sql, 1);
    int _argIndex = 1;
    _statement.i0(_argIndex, categoryId);
    this.database.b();
    final Cursor _cursor = androidx.room.y0.c_2.c(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfDeckCategoryId = androidx.room.y0.b_2.e(_cursor, "deckCategoryId");
      final int _cursorIndexOfDeckId = androidx.room.y0.b_2.e(_cursor, "deckId");
      final int _cursorIndexOfCategoryId = androidx.room.y0.b_2.e(_cursor, "categoryId");
      final int _cursorIndexOfPosition = androidx.room.y0.b_2.e(_cursor, "position");
      final List<DeckCategory> _result = new ArrayList<DeckCategory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeckCategory _item;
        final int _tmpDeckCategoryId;
        // Every column is read with getInt and no isNull check, matching the primitive fields.
        _tmpDeckCategoryId = _cursor.getInt(_cursorIndexOfDeckCategoryId);
        final int _tmpDeckId;
        _tmpDeckId = _cursor.getInt(_cursorIndexOfDeckId);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item = new DeckCategory(_tmpDeckCategoryId,_tmpDeckId,_tmpCategoryId,_tmpPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.u();
    }
  }

  @Override
  public void setGroupRange(final int start, final int end, final int categoryId) {
    this.database.b();
    final f_2 _stmt = this.updatePositionStatement.a();
    int _argIndex = 1;
    _stmt.i0(_argIndex, categoryId);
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
   * No type converters are needed, since all columns are plain ints.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
