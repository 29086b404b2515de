/*
 * Holds direct references to the home screen's views so that HomeFragment and the tests reach them
 * without lookups; it only stores what the constructor is given.
 */
package databinding;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of fragment_home that HomeFragment uses.
 */
public final class FragmentHomeBinding {
    public final ConstraintLayout root;
    /**
     * The tests tap this to leave the chat, after which the dot animation must be stopped.
     */
    public final CardView btnMarket;
    /**
     * The speaker switch; the tests show its state saved under SPEAKER_ACTIVE and a toast on each
     * change.
     */
    public final CheckBox cbSpeak;
    public final RecyclerView chatRecyclerView;
    public final AppCompatImageView dot1;
    public final AppCompatImageView dot2;
    public final AppCompatImageView dot3;
    public final AppCompatImageView dot4;
    /**
     * Disabled while a chat request runs and enabled again when it ends; the tests rely on this to
     * know a reply has been handled.
     */
    public final EditText editTextChatBox;
    /**
     * The send button; the tests tap it after typing into editTextChatBox.
     */
    public final FrameLayout layoutSend;
    /**
     * Tapping it starts speech recognition, as the microphone test shows.
     */
    public final FrameLayout layoutSpeak;

    public FragmentHomeBinding(ConstraintLayout root, CardView btnMarket, CheckBox cbSpeak,
            RecyclerView chatRecyclerView, AppCompatImageView dot1, AppCompatImageView dot2,
            AppCompatImageView dot3, AppCompatImageView dot4, EditText editTextChatBox,
            FrameLayout layoutSend, FrameLayout layoutSpeak) {
        this.root = root;
        this.btnMarket = btnMarket;
        this.cbSpeak = cbSpeak;
        this.chatRecyclerView = chatRecyclerView;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.dot4 = dot4;
        this.editTextChatBox = editTextChatBox;
        this.layoutSend = layoutSend;
        this.layoutSpeak = layoutSpeak;
    }
}
