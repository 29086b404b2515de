package app.listeners;

import android.util.Log;

import com.dalvevia.food.chef.ui.HomeFragment;

/**
 * Adds the pending reply to the chat list. Does nothing when the view binding is null or no reply
 * is pending.
 */
public final class InsertMessageRunnable implements Runnable {
    public final HomeFragment fragment;

    public InsertMessageRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.binding != null && fragment.lastMessage != null) {
            Log.d("chat_hf", "inserted!");
            Log.d("chat_hf", fragment.lastMessage.text);
            Log.d("chat_hf", String.valueOf(fragment.lastMessage.id));
            // New message, add to the messages array for the adapter
            fragment.messages.add(fragment.lastMessage);
            fragment.chatAdapter.notifyItemInserted(fragment.messages.size());
            // Cleared so a second run does not add the same reply twice.
            fragment.lastMessage = null;
            // Remove first item if size greater than 40
            if (fragment.messages.size() > 40) {
                int idOfFirstMessage = fragment.messages.get(0).id;
                fragment.messages.remove(0);
                fragment.chatAdapter.notifyDataSetChanged();
                fragment.chatAdapter.messageIds.remove(idOfFirstMessage);
            }
            // Send to ScrollOrCancelRunnable to handle the scrolling of the RecyclerView
            fragment.binding.chatRecyclerView.post(new ScrollOrCancelRunnable(0, fragment));
        }
    }
}
