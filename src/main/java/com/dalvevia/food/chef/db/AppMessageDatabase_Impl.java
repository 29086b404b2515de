package com.dalvevia.food.chef.db;

import android.content.Context;

import d.e_2;

import data.MessageDao;
import data.MessageDao_Impl;

import i1.i_2;
import i1.v_2;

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
   * volatile so that the unlocked first read in getMessageDao sees an instance fully built by
   * another thread.
   */
  public volatile MessageDao_Impl messageDao;

  @Override
  public final m1.d_2 e(i1.c_2 configuration) {
    final v_2 _openCallback = new v_2(configuration, new v_2.a_2(1) {
      // creates the schema
      @Override
      public final void a(n1.c_2 _db) {
        // These columns must match the expected table built in g. Any difference makes g return a
        // failure result.
        _db.h("CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_user` INTEGER NOT NULL, `text` TEXT, `time_stamp` INTEGER NOT NULL)");
        _db.h("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash is the same string passed to the v_2 constructor below. Keep the two identical
        // when the schema changes.
        _db.h("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3d2a697395641eba37e006c0873d7454')");
      }

      // drops the schema
      @Override
      public final void b(n1.c_2 _db) {
        _db.h("DROP TABLE IF EXISTS `messages`");
        // f may be null, in which case the loop is skipped.
        final List<?> _callbacks = AppMessageDatabase_Impl.this.f;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // these callbacks have nothing to run here; only non-null is enforced
            Objects.requireNonNull(_callbacks.get(_i));
          }
        }
      }

      @Override
      public final void c(n1.c_2 _db) {
        final List<?> _callbacks = AppMessageDatabase_Impl.this.f;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(_callbacks.get(_i));
          }
        }
      }

      // keeps the opened database and notifies the callbacks
      @Override
      public final void d(n1.c_2 _db) {
        // The database is stored in field a before k and the callbacks run.
        AppMessageDatabase_Impl.this.a = _db;
        AppMessageDatabase_Impl.this.k(_db);
        final List<?> _callbacks = AppMessageDatabase_Impl.this.f;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            AppMessageDatabase_Impl.this.f.get(_i).a(_db);
          }
        }
      }

      @Override
      public final void f(n1.c_2 _db) {
        e_2.d(_db);
      }

      @Override
      public final void e() {
      }

      // compares the expected `messages` table with the one found in the database
      @Override
      public final v_2.b_2 g(n1.c_2 _db) {
        // Capacity 4 matches the four columns created above.
        final HashMap<String, k1.a_2.a_3> _columnsMessages = new HashMap<String, k1.a_2.a_3>(4);
        _columnsMessages.put("id", new k1.a_2.a_3(1, 1, "id", "INTEGER", null, true));
        _columnsMessages.put("is_user", new k1.a_2.a_3(0, 1, "is_user", "INTEGER", null, true));
        _columnsMessages.put("text", new k1.a_2.a_3(0, 1, "text", "TEXT", null, false));
        _columnsMessages.put("time_stamp", new k1.a_2.a_3(0, 1, "time_stamp", "INTEGER", null, true));
        final HashSet _foreignKeysMessages = new HashSet<>(0);
        final HashSet _indicesMessages = new HashSet<>(0);
        final k1.a_2 _infoMessages = new k1.a_2("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        final k1.a_2 _existingMessages = k1.a_2.a(_db, "messages");
        // On a mismatch the result carries both descriptions and false. A match returns null and
        // true.
        if (!_infoMessages.equals(_existingMessages)) {
          return new v_2.b_2("messages(com.dalvevia.food.chef.db.AppMessage).\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages, false);
        }
        return new v_2.b_2(null, true);
      }
    }, "3d2a697395641eba37e006c0873d7454", "fb9e19b36855c332be54deb956016768");
    // configuration supplies the context and name, and configuration.c builds the helper around
    // the open callback above.
    final Context _context = configuration.a;
    final String _name = configuration.b;
    final m1.d_2.b_2 _sqliteConfig = new m1.d_2.b_2(_context, _name, _openCallback, false);
    final m1.d_2 _helper = configuration.c.c(_sqliteConfig);
    return _helper;
  }

  @Override
  public final i_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views. "messages" is the only table passed.
    return new i_2(this, _shadowTablesMap, _viewTables, "messages");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> i() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // MessageDao is registered with an empty converter list.
    _typeConvertersMap.put(MessageDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<Object>> h() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List f(LinkedHashMap autoMigrationSpecs) {
    // The specs argument is ignored and the list is always empty.
    return Arrays.asList(new j1.a_2[0]);
  }

  @Override
  public final MessageDao getMessageDao() {
    // Double-checked creation. Once the field is set the lock is skipped, and the second check
    // under the lock keeps two threads from each creating a MessageDao_Impl.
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
