/*
 * A plain holder for one chat message, both as stored and as shown.
 */
package data;

/**
 * A chat message, a row of table messages (columns id, time_stamp, text, is_user). isUser tells the
 * user's messages from the chef's.
 */
public class AppMessage {
    /**
     * Stays 0 until the message is stored or read back; insert turns 0 into a newly assigned id.
     */
    public int id;
    public long timestamp;
    public String text;
    public boolean isUser;

    public AppMessage(long timestamp, String text, boolean isUser) {
        this.timestamp = timestamp;
        this.text = text;
        this.isUser = isUser;
    }
}
