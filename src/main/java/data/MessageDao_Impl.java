/*
 * Runs the SQL behind MessageDao on the Room database it is given. It binds an AppMessage's fields
 * into an insert and turns query rows back into AppMessage objects.
 */
package data;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

public final class MessageDao_Impl implements MessageDao {
  private final RoomDatabase __db;

  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public final long insert(final AppMessage message) {
    // An id of 0 lets SQLite choose the next one.
    final SQLiteStatement _stmt = __db.getWritableDatabase().compileStatement("INSERT OR ABORT INTO `messages` (`id`,`is_user`,`text`,`time_stamp`) VALUES (nullif(?, 0),?,?,?)");
    try {
      // Any non-zero id is inserted as given, and OR ABORT makes a duplicate id fail the insert.
      _stmt.bindLong(1, message.id);
      // Booleans are stored as 1 or 0; getAll reads any non-zero value back as true.
      _stmt.bindLong(2, message.isUser ? 1 : 0);
      if (message.text == null) {
        _stmt.bindNull(3);
      } else {
        _stmt.bindString(3, message.text);
      }
      _stmt.bindLong(4, message.timestamp);
      // Returns the new row's id; the finally block closes the statement whether the insert
      // succeeds or throws.
      return _stmt.executeInsert();
    } finally {
      _stmt.close();
    }
  }

  @Override
  public final List<AppMessage> getAll() {
    // Highest ids first and 40 rows at most: with ids assigned in insert order, 41 stored rows
    // give ids 41 down to 2.
    final Cursor _cursor = __db.getWritableDatabase().query("SELECT * FROM messages ORDER BY id DESC LIMIT 40", null);
    try {
      // Column positions are looked up by name once, so the order of SELECT * does not matter; a
      // missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIsUser = _cursor.getColumnIndexOrThrow("is_user");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("time_stamp");
      // Sized from the row count; an empty table gives an empty, modifiable list, never null.
      final List<AppMessage> _result = new ArrayList<AppMessage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppMessage _item = new AppMessage(_cursor.getLong(_cursorIndexOfTimestamp),
                _cursor.isNull(_cursorIndexOfText) ? null : _cursor.getString(_cursorIndexOfText),
                _cursor.getInt(_cursorIndexOfIsUser) != 0);
        // The id is set after construction because the constructor takes none.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
