/*
 * Opens and checks the SQLite store behind AppMessageDatabase. createOpenHelper wraps a
 * schema-version-1 delegate in a RoomOpenHelper. The delegate creates the `messages` table and a
 * master row holding the identity hash, and on each open compares the live table with the expected
 * columns. It then stores the opened database and runs the registered callbacks. The invalidation
 * tracker watches only `messages`. getMessageDao lazily builds one MessageDao_Impl bound to this
 * database and shares it with every later caller.
 */
package com.dalvevia.food.chef.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import data.MessageDao;
import data.MessageDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AppMessageDatabase_Impl extends AppMessageDatabase {
  /**
   * Volatile, so a thread that sees a non-null value in the unlocked check in getMessageDao also
   * sees a fully constructed DAO.
   */
  public volatile MessageDao_Impl messageDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to Delegate is the schema version. The two strings after the delegate are passed
    // as the identity hash and the legacy hash, in that order.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // creates the schema
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // These columns must match the expected table built in onValidateSchema. Any difference
        // makes it return a failure result.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_user` INTEGER NOT NULL, `text` TEXT, `time_stamp` INTEGER NOT NULL)");
        // room_master_table keeps a single row with id 42. RoomOpenHelper reads its hash on open
        // to decide whether the stored schema is the one this code expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash is the same string passed to the RoomOpenHelper constructor below. Keep the two
        // identical when the schema changes.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3d2a697395641eba37e006c0873d7454')");
      }

      // drops the schema
      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        // Only `messages` is dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `messages`");
        // mCallbacks may be null, in which case the loop is skipped.
        final List<?> _callbacks = AppMessageDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // these callbacks have nothing to run here; only non-null is enforced
            Objects.requireNonNull(_callbacks.get(_i));
          }
        }
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a fresh database; as in dropAllTables, each callback entry
        // is only checked for null.
        final List<?> _callbacks = AppMessageDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(_callbacks.get(_i));
          }
        }
      }

      // keeps the opened database and notifies the callbacks
      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored in mDatabase before internalInitInvalidationTracker and the
        // callbacks run.
        AppMessageDatabase_Impl.this.mDatabase = _db;
        // The tracker is set up with the opened database before any callback can observe it.
        AppMessageDatabase_Impl.this.internalInitInvalidationTracker(_db);
        final List<?> _callbacks = AppMessageDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // Each entry receives the opened database, in list order, through the field rather
            // than the local copy.
            AppMessageDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before a migration changes the schema.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final void onPostMigrate() {
      }

      // compares the expected `messages` table with the one found in the database
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The four expected columns match the CREATE TABLE statement; `text` is the only one given
        // false as its last argument, matching its missing NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(4);
        _columnsMessages.put("id", new TableInfo.Column(1, 1, "id", "INTEGER", null, true));
        _columnsMessages.put("is_user", new TableInfo.Column(0, 1, "is_user", "INTEGER", null, true));
        _columnsMessages.put("text", new TableInfo.Column(0, 1, "text", "TEXT", null, false));
        _columnsMessages.put("time_stamp", new TableInfo.Column(0, 1, "time_stamp", "INTEGER", null, true));
        // Both sets are empty: the table is expected to have no foreign keys and no indices.
        final HashSet _foreignKeysMessages = new HashSet<>(0);
        final HashSet _indicesMessages = new HashSet<>(0);
        final TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        final TableInfo _existingMessages = TableInfo.read(_db, "messages");
        // A failure result carries both table descriptions, so the log shows the expected and
        // found shapes one after the other.
        if (!_infoMessages.equals(_existingMessages)) {
          return new RoomOpenHelper.ValidationResult("messages(com.dalvevia.food.chef.db.AppMessage).\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages, false);
        }
        // A null message paired with true marks the schema as valid.
        return new RoomOpenHelper.ValidationResult(null, true);
      }
    }, "3d2a697395641eba37e006c0873d7454", "fb9e19b36855c332be54deb956016768");
    // configuration supplies the context and name, and its helper factory builds the helper around
    // the open callback above.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false);
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views are mapped, so the tracker's only table is `messages`.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "messages");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // MessageDao is listed with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(MessageDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared.
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
    // Returns an empty fixed-size list, so no automatic migrations run.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final MessageDao getMessageDao() {
    // Double-checked creation: the first caller finds null and builds the DAO inside the lock. A
    // second thread waiting on the lock sees the field set on the re-check and returns that same
    // instance.
    if (messageDao != null) {
      return messageDao;
    } else {
      synchronized(this) {
        if(messageDao == null) {
          messageDao = new MessageDao_Impl(this);
        }
        return messageDao;
      }
    }
  }
}
