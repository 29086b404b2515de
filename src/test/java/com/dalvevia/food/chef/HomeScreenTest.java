/*
 * Robolectric tests of the messages the home screen shows, each launching MainActivity through
 * AppTest's start() and reading the shown texts with rows(). The first two tests use the app's own
 * database. The last two first write a message-database file by hand, with a messages table and
 * one row but no room_master_table. They then check whether the app takes that file with its row,
 * or rejects it with an error listing the expected and the found table.
 */
package com.dalvevia.food.chef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import data.AppMessage;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HomeScreenTest extends AppTest {
    /**
     * The messages layout the app accepts as its own; the rejecting test alters only the text
     * column, so exactly one column differs.
     */
    private static final String MESSAGES_TABLE = "CREATE TABLE `messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_user` INTEGER NOT NULL, `text` TEXT, `time_stamp` INTEGER NOT NULL)";

    @Test
    public void firstStartShowsTheHelloMessageAndTheSubscribeCard() {
        MainActivity activity = start();
        String hello = activity.getString(R.string.hello_msg);
        assertEquals(Arrays.asList(hello), rows(activity));
        assertEquals(View.VISIBLE, activity.homeFragment.binding.btnMarket.getVisibility());
    }

    @Test
    public void laterStartShowsTheStoredMessagesOldestOnTop() {
        MainActivity first = start();
        first.homeFragment.database.getMessageDao().insert(new AppMessage(1L, "Pasta tonight?", true));
        // The row inserted through the first activity's DAO must show in a fresh start, below the
        // hello message.
        MainActivity second = start();
        assertEquals(Arrays.asList(first.getString(R.string.hello_msg), "Pasta tonight?"), rows(second));
    }

    /** A file with a messages table but no room_master_table, at the schema's version. */
    private static void databaseWithTable(String createTable) {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("message-database");
        // openOrCreateDatabase does not create missing folders, and the databases folder need not
        // exist before the app first opens one.
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL(createTable);
        db.execSQL("INSERT INTO messages (is_user, text, time_stamp) VALUES (1, 'Soup?', 5)");
        // At version 0, the default, an open helper would treat the file as new rather than as an
        // existing database.
        db.setVersion(1);
        db.close();
    }

    @Test
    public void matchingTableWithoutRoomMasterTableIsTaken() {
        databaseWithTable(MESSAGES_TABLE);
        MainActivity activity = start();
        assertEquals(Arrays.asList("Soup?"), rows(activity));
    }

    @Test
    public void differentTableWithoutRoomMasterTableFailsTheCheck() {
        databaseWithTable(MESSAGES_TABLE.replace("`text` TEXT", "`text` TEXT NOT NULL"));
        Throwable failure = assertThrows(RuntimeException.class, AppTest::start);
        // Unwraps to the innermost cause, which carries the table comparison whatever wraps it on
        // the way out of start().
        while (failure.getCause() != null) {
            failure = failure.getCause();
        }
        assertTrue(failure.getMessage(), failure.getMessage().contains(" Expected:\nTableInfo{name='messages'"));
        assertTrue(failure.getMessage(), failure.getMessage().contains(" Found:\nTableInfo{name='messages'"));
    }
}
