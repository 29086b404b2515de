/*
 * Data access for stored chat messages: it inserts one message and reads back the newest ones.
 */
package data;

import java.util.List;

public interface MessageDao {
    /**
     * The 40 newest messages at most, newest first, in a list that may be changed.
     */
    List<AppMessage> getAll();

    /**
     * Stores the message and returns its new row id.
     */
    long insert(AppMessage message);
}
