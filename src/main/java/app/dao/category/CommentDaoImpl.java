package app.dao.category;

import android.database.Cursor;

import androidx.room.b0;
import androidx.room.c0;
import androidx.room.o0;
import androidx.room.r0;
import androidx.room.v0;

import c.s.a.f_2;

import com.zalrenix.base.entity.Comment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DAO for the Comment table. Every write runs between c() and g(). B() is reached only when the
 * statement returned normally, so an exception skips B() but g() in finally still runs.
 */
public final class CommentDaoImpl extends CommentDao {
  private final o0 database;

  private final c0<Comment> insertionAdapter;

  private final b0<Comment> deletionAdapter;

  private final b0<Comment> updateAdapter;

  private final v0 deleteByHistoryIdStatement;

  public CommentDaoImpl(final o0 database) {
    this.database = database;
    this.insertionAdapter = new c0<Comment>(database) {
      @Override
      public String d() {
        // The placeholder order must match the column list, because the binder below fills indices
        // 1 to 7 in that order. nullif turns a commentId of 0 into NULL, so an unsaved entity is
        // not written under key 0. Any other id that already exists is overwritten whole by OR
        // REPLACE.
        return "INSERT OR REPLACE INTO `Comment` (`commentId`,`historyId`,`summary`,`time`,`deckId`,`cardPosition`,`historyCardId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void g(final f_2 statement, final Comment entity) {
        // commentId is a primitive and is always bound. The other six fields may be null, and a
        // null field is bound as SQL NULL rather than skipped.
        statement.i0(1, entity.getCommentId());
        if (entity.getHistoryId() == null) {
          statement.I0(2);
        } else {
          statement.g(2, entity.getHistoryId());
        }
        if (entity.getSummary() == null) {
          statement.I0(3);
        } else {
          statement.g(3, entity.getSummary());
        }
        if (entity.getTime() == null) {
          statement.I0(4);
        } else {
          statement.g(4, entity.getTime());
        }
        if (entity.getDeckId() == null) {
          statement.I0(5);
        } else {
          statement.i0(5, entity.getDeckId());
        }
        if (entity.getCardPosition() == null) {
          statement.I0(6);
        } else {
          statement.i0(6, entity.getCardPosition());
        }
        if (entity.getHistoryCardId() == null) {
          statement.I0(7);
        } else {
          statement.i0(7, entity.getHistoryCardId());
        }
      }
    };
    this.deletionAdapter = new b0<Comment>(database) {
      @Override
      public String d() {
        return "DELETE FROM `Comment` WHERE `commentId` = ?";
      }

      @Override
      public void g(final f_2 statement, final Comment entity) {
        statement.i0(1, entity.getCommentId());
      }
    };
    this.updateAdapter = new b0<Comment>(database) {
      @Override
      public String d() {
        // Eight placeholders are used: the first seven set the row and the eighth is the WHERE
        // key. This is why the binder binds commentId twice.
        return "UPDATE OR ABORT `Comment` SET `commentId` = ?,`historyId` = ?,`summary` = ?,`time` = ?,`deckId` = ?,`cardPosition` = ?,`historyCardId` = ? WHERE `commentId` = ?";
      }

      @Override
      public void g(final f_2 statement, final Comment entity) {
        statement.i0(1, entity.getCommentId());
        if (entity.getHistoryId() == null) {
          statement.I0(2);
        } else {
          statement.g(2, entity.getHistoryId());
        }
        if (entity.getSummary() == null) {
          statement.I0(3);
        } else {
          statement.g(3, entity.getSummary());
        }
        if (entity.getTime() == null) {
          statement.I0(4);
        } else {
          statement.g(4, entity.getTime());
        }
        if (entity.getDeckId() == null) {
          statement.I0(5);
        } else {
          statement.i0(5, entity.getDeckId());
        }
        if (entity.getCardPosition() == null) {
          statement.I0(6);
        } else {
          statement.i0(6, entity.getCardPosition());
        }
        if (entity.getHistoryCardId() == null) {
          statement.I0(7);
        } else {
          statement.i0(7, entity.getHistoryCardId());
        }
        statement.i0(8, entity.getCommentId());
      }
    };
    this.deleteByHistoryIdStatement = new v0(database) {
      @Override
      public String d() {
        // The int argument is matched with LIKE. A number has no % or _, so only rows whose
        // historyId reads as exactly that text are deleted.
        final String _query = "DELETE FROM Comment WHERE historyId LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Comment comment) {
    this.database.b();
    this.database.c();
    try {
    final long _result = this.insertionAdapter.j(comment);
      this.database.B();
      return _result;
    } finally {
      this.database.g();
    }
  }

  @Override
  public void delete(final Comment comment) {
    this.database.b();
    this.database.c();
    try {
      this.deletionAdapter.h(comment);
      this.database.B();
    } finally {
      this.database.g();
    }
  }

  @Override
  public void deleteByHistoryId(final int historyId) {
    this.database.b();
    final f_2 _stmt = this.deleteByHistoryIdStatement.a();
    int _argIndex = 1;
    _stmt.i0(_argIndex, historyId);
    this.database.c();
    try {
      _stmt.P();
      this.database.B();
    } finally {
      this.database.g();
      this.deleteByHistoryIdStatement.f(_stmt);
    }
  }

  @Override
  public List<Comment> getByHistoryId(final int historyId) {
    // Rows come back with the highest commentId first. An id with no rows yields an empty list,
    // never null.
    final String _sql = "SELECT * FROM Comment WHERE historyId LIKE ? ORDER BY commentId DESC";
    final r0 _statement = r0.f(_sql, 1);
    int _argIndex = 1;
    _statement.i0(_argIndex, historyId);
    this.database.b();
    final Cursor _cursor = androidx.room.y0.c_2.c(this.database, _statement, false, null);
    try {
      // Columns are found by name once, before the loop, so the column order of SELECT * does not
      // matter.
      final int _cursorIndexOfCommentId = androidx.room.y0.b_2.e(_cursor, "commentId");
      final int _cursorIndexOfHistoryId = androidx.room.y0.b_2.e(_cursor, "historyId");
      final int _cursorIndexOfSummary = androidx.room.y0.b_2.e(_cursor, "summary");
      final int _cursorIndexOfTime = androidx.room.y0.b_2.e(_cursor, "time");
      final int _cursorIndexOfDeckId = androidx.room.y0.b_2.e(_cursor, "deckId");
      final int _cursorIndexOfCardPosition = androidx.room.y0.b_2.e(_cursor, "cardPosition");
      final int _cursorIndexOfHistoryCardId = androidx.room.y0.b_2.e(_cursor, "historyCardId");
      final List<Comment> _result = new ArrayList<Comment>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Comment _item;
        final int _tmpCommentId;
        // commentId is read without a null check, matching the primitive int it fills.
        _tmpCommentId = _cursor.getInt(_cursorIndexOfCommentId);
        final String _tmpHistoryId;
        // Each nullable column is checked with isNull first. getInt or getString alone would not
        // carry the null through to the Integer and String fields.
        if (_cursor.isNull(_cursorIndexOfHistoryId)) {
          _tmpHistoryId = null;
        } else {
          _tmpHistoryId = _cursor.getString(_cursorIndexOfHistoryId);
        }
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final Integer _tmpDeckId;
        if (_cursor.isNull(_cursorIndexOfDeckId)) {
          _tmpDeckId = null;
        } else {
          _tmpDeckId = _cursor.getInt(_cursorIndexOfDeckId);
        }
        final Integer _tmpCardPosition;
        if (_cursor.isNull(_cursorIndexOfCardPosition)) {
          _tmpCardPosition = null;
        } else {
          _tmpCardPosition = _cursor.getInt(_cursorIndexOfCardPosition);
        }
        final Integer _tmpHistoryCardId;
        if (_cursor.isNull(_cursorIndexOfHistoryCardId)) {
          _tmpHistoryCardId = null;
        } else {
          _tmpHistoryCardId = _cursor.getInt(_cursorIndexOfHistoryCardId);
        }
        _item = new Comment(_tmpCommentId,_tmpHistoryId,_tmpSummary,_tmpTime,_tmpDeckId,_tmpCardPosition,_tmpHistoryCardId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every path, including an exception while
      // rows are being mapped.
      _cursor.close();
      _statement.u();
    }
  }

  @Override
  public List<Comment> getByHistoryCardId(final int historyCardId) {
    // This uses the same row mapping as getByHistoryId, but filters on historyCardId. The
    // newest-id-first order still holds.
    final String _sql = "SELECT * FROM Comment WHERE historyCardId LIKE ? ORDER BY commentId DESC";
    final r0 _statement = r0.f(_sql, 1);
    int _argIndex = 1;
    _statement.i0(_argIndex, historyCardId);
    this.database.b();
    final Cursor _cursor = androidx.room.y0.c_2.c(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfCommentId = androidx.room.y0.b_2.e(_cursor, "commentId");
      final int _cursorIndexOfHistoryId = androidx.room.y0.b_2.e(_cursor, "historyId");
      final int _cursorIndexOfSummary = androidx.room.y0.b_2.e(_cursor, "summary");
      final int _cursorIndexOfTime = androidx.room.y0.b_2.e(_cursor, "time");
      final int _cursorIndexOfDeckId = androidx.room.y0.b_2.e(_cursor, "deckId");
      final int _cursorIndexOfCardPosition = androidx.room.y0.b_2.e(_cursor, "cardPosition");
      final int _cursorIndexOfHistoryCardId = androidx.room.y0.b_2.e(_cursor, "historyCardId");
      final List<Comment> _result = new ArrayList<Comment>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Comment _item;
        final int _tmpCommentId;
        _tmpCommentId = _cursor.getInt(_cursorIndexOfCommentId);
        final String _tmpHistoryId;
        if (_cursor.isNull(_cursorIndexOfHistoryId)) {
          _tmpHistoryId = null;
        } else {
          _tmpHistoryId = _cursor.getString(_cursorIndexOfHistoryId);
        }
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final Integer _tmpDeckId;
        if (_cursor.isNull(_cursorIndexOfDeckId)) {
          _tmpDeckId = null;
        } else {
          _tmpDeckId = _cursor.getInt(_cursorIndexOfDeckId);
        }
        final Integer _tmpCardPosition;
        if (_cursor.isNull(_cursorIndexOfCardPosition)) {
          _tmpCardPosition = null;
        } else {
          _tmpCardPosition = _cursor.getInt(_cursorIndexOfCardPosition);
        }
        final Integer _tmpHistoryCardId;
        if (_cursor.isNull(_cursorIndexOfHistoryCardId)) {
          _tmpHistoryCardId = null;
        } else {
          _tmpHistoryCardId = _cursor.getInt(_cursorIndexOfHistoryCardId);
        }
        _item = new Comment(_tmpCommentId,_tmpHistoryId,_tmpSummary,_tmpTime,_tmpDeckId,_tmpCardPosition,_tmpHistoryCardId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.u();
    }
  }

  /**
   * No type converters are needed, since every column maps directly to an int, Integer or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
