/*
 * Turns a list of AppMessage into chat rows. onCreateViewHolder inflates item_message for each
 * row, onBindViewHolder fills it from the message at that position, and getItemCount reports the
 * list's size. The list belongs to the caller and is held by reference, so a change to it shows
 * once the adapter is notified.
 */
package adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvevia.food.chef.R;

import data.AppMessage;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One row a message: the user's on the right and the chef's on the left, each in its own colour.
 */
public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held as given, not copied; every bind and count reads the caller's current list.
     */
    public final List<AppMessage> messages;
    /** The ids of the messages shown. */
    public final Set<Integer> messageIds = new HashSet<>();

    public ChatAdapter(List<AppMessage> messages) {
        this.messages = messages;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppMessage message = messages.get(position);
        // The cast needs item_message's root to be a TextView; any other root throws
        // ClassCastException here.
        TextView row = (TextView) holder.itemView;
        row.setText(message.text);
        row.setGravity(message.isUser ? Gravity.END : Gravity.START);
        row.setBackgroundResource(message.isUser ? R.color.user_bubble : R.color.chef_bubble);
        // Every bind adds the id, and the set ignores repeats, so rebinding a row on scroll
        // changes nothing; nothing in this class removes ids.
        messageIds.add(message.id);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
