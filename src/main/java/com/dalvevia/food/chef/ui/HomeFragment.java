/*
 * Runs the chat screen. onCreate opens the Room message database and the preferences. onCreateView
 * binds the layout, failing on the first missing view. onViewCreated loads every stored message,
 * inserting a greeting if there are none, reverses the list for the RecyclerView and attaches the
 * send, speech, speaker and paywall listeners. handleChatResponse receives a server reply, may
 * hand its text to MainActivity for speech, stores it as lastMessage and asks the activity to
 * refresh, then stopLoading halts the four-dot animation that DotAnimator drives through handler.
 */
package com.dalvevia.food.chef.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.viewbinding.ViewBindings;

import adapter.ChatAdapter;

import app.listeners.HomeFocusChangeListener;
import app.listeners.PaywallNavigateClickListener;
import app.listeners.SendMessageClickListener;
import app.listeners.SpeakerToggleListener;
import app.listeners.SpeechInputClickListener;

import com.dalvevia.food.chef.MainActivity;
import com.dalvevia.food.chef.R;
import com.dalvevia.food.chef.db.AppMessageDatabase;

import data.AppMessage;

import databinding.FragmentHomeBinding;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public FragmentHomeBinding binding;
    public AppMessageDatabase database;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * The list handed to chatAdapter, in the reverse of the order getAll returned.
     */
    public List<AppMessage> messages;
    public ChatAdapter chatAdapter;

    /**
     * Number of dots currently visible; DotAnimator cycles it through 0, 1, 2, 3, so all four are
     * never shown at once.
     */
    public int dotIndex = 0;

    /**
     * Filled from the binding in onViewCreated. DotAnimator must not run before then, or it reads
     * null entries.
     */
    public final AppCompatImageView[] dotViews = new AppCompatImageView[4];

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * DotAnimator runs on that thread.
     */
    public final Handler handler = new Handler();
    public final DotAnimator dotAnimator = new DotAnimator();

    /**
     * The most recent reply stored by handleChatResponse, with its database id filled in.
     */
    public AppMessage lastMessage = null;

    final class DotAnimator implements Runnable {
        @Override
        public void run() {

            // Worked example: from 3 the next value is (3 + 1) % 4 = 0, so every dot is hidden and
            // the cycle restarts.
            dotIndex = (dotIndex + 1) % dotViews.length;

            // Dots before dotIndex are shown and the rest hidden, e.g. dotIndex 2 shows dot1 and
            // dot2.
            for (int i=0; i<dotIndex; ++i)
                dotViews[i].setVisibility(View.VISIBLE);

            for (int i=dotIndex; i<dotViews.length; ++i)
                dotViews[i].setVisibility(View.INVISIBLE);

            // Reposts itself every 100 ms. Only handler.removeCallbacks in stopLoading or
            // onDestroyView ends the loop.
            handler.postDelayed(dotAnimator, 100);
        }
    }

    public HomeFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        Context context = requireActivity();

        // Each onCreate builds a new database object on the application context under the name
        // "message-database"; onDestroy closes it.
        RoomDatabase.Builder builder = Room.databaseBuilder(
                context.getApplicationContext(),
                AppMessageDatabase.class,
                "message-database"
        );
        // Lets the DAO calls in onViewCreated and handleChatResponse run on the calling thread;
        // Room otherwise rejects queries made on the main thread.
        builder.allowMainThreadQueries();
        this.database = (AppMessageDatabase) builder.build();

        // The preferences file is named after the package. SPEAKER_ACTIVE is read from it in
        // onViewCreated.
        this.prefs = context.getSharedPreferences(context.getPackageName(), Activity.MODE_PRIVATE);
        this.prefsEditor = prefs.edit();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // look up the required child views; the first missing one is reported
        int id;
        // id is set before each lookup so that, on a break, the throw below names the view that
        // was missing. botName, image, linearLayout and textView are required here even though the
        // binding does not keep them.
        missingId: {
            id = R.id.botName;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;

            id = R.id.btnMarket;
            CardView btnMarket = (CardView) ViewBindings.findChildViewById(view, id);
            if (btnMarket == null) break missingId;

            id = R.id.cbSpeak;
            CheckBox cbSpeak = (CheckBox) ViewBindings.findChildViewById(view, id);
            if (cbSpeak == null) break missingId;

            id = R.id.chatRecyclerView;
            RecyclerView chatRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (chatRecyclerView == null) break missingId;

            id = R.id.dot1;
            AppCompatImageView dot1 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (dot1 == null) break missingId;

            id = R.id.dot2;
            AppCompatImageView dot2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (dot2 == null) break missingId;

            id = R.id.dot3;
            AppCompatImageView dot3 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (dot3 == null) break missingId;

            id = R.id.dot4;
            AppCompatImageView dot4 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (dot4 == null) break missingId;

            id = R.id.editTextChatBox;
            EditText editTextChatBox = (EditText) ViewBindings.findChildViewById(view, id);
            if (editTextChatBox == null) break missingId;

            id = R.id.image;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break missingId;

            id = R.id.layoutSend;
            FrameLayout layoutSend = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (layoutSend == null) break missingId;

            id = R.id.layoutSpeak;
            FrameLayout layoutSpeak = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (layoutSpeak == null) break missingId;

            id = R.id.linearLayout;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break missingId;

            id = R.id.textView;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;

            // The layout root must be a ConstraintLayout, or this cast throws.
            ConstraintLayout root = (ConstraintLayout) view;
            binding = new FragmentHomeBinding(root, btnMarket, cbSpeak, chatRecyclerView,
                    dot1, dot2, dot3, dot4, editTextChatBox, layoutSend, layoutSpeak);
            return root;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    // called once the fragment's view has been created
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // dotViews must be filled before any loading animation starts, and stopLoading also
        // iterates over all four.
        dotViews[0] = binding.dot1;
        dotViews[1] = binding.dot2;
        dotViews[2] = binding.dot3;
        dotViews[3] = binding.dot4;

        this.messages = database.getMessageDao().getAll();

        if (messages.isEmpty()) {

            Log.d("chat_hf", "messages is empty.");

            // initial message
            String msg = getString(R.string.hello_msg);
            // The timestamp is in whole seconds: for example 5,999 ms becomes 5.
            AppMessage initMessage = new AppMessage(System.currentTimeMillis() / 1000, msg, false);
            // insert returns the new row id as a long, narrowed to int for the id field.
            int id = (int)database.getMessageDao().insert(initMessage);
            initMessage.id = id;

            // The list is then replaced by a fresh getAll, so the greeting reaches the screen
            // through that read.
            messages.add(initMessage);

            // refresh messages
            messages = database.getMessageDao().getAll();
        }

        // Reversal happens in place, before the list is handed to the adapter.
        Collections.reverse(messages);
        Log.d("chat_hf", String.format("Total message count: %d", messages.size()));

        chatAdapter = new ChatAdapter(messages);
        binding.chatRecyclerView.setAdapter(chatAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
        // Items fill from the bottom, so the last item in the list sits at the bottom of the view.
        layoutManager.setStackFromEnd(true);
        binding.chatRecyclerView.setLayoutManager(layoutManager);

        binding.editTextChatBox.setOnFocusChangeListener(new HomeFocusChangeListener(this));

        binding.layoutSend.setOnClickListener(new SendMessageClickListener(this));

        binding.layoutSpeak.setOnClickListener(new SpeechInputClickListener(this));

        // speaker
        boolean cb = prefs.getBoolean("SPEAKER_ACTIVE", true);
        binding.cbSpeak.setChecked(cb);
        binding.cbSpeak.setOnCheckedChangeListener(new SpeakerToggleListener(this));

        binding.btnMarket.setOnClickListener(new PaywallNavigateClickListener(this));

        // btnMarket is visible only when the activity is present and not premium; with no activity
        // it stays hidden.
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {

            // check premium
            if (activity.premium) {
                Log.d("chat_hf", "abonelik var!");
                binding.btnMarket.setVisibility(View.GONE);
            }
            else {
                Log.d("chat_hf", "abonelik yok!");
                binding.btnMarket.setVisibility(View.VISIBLE);
            }
        }
        else {
            Log.d("chat_hf", "abonelik kontrol edilemedi!");
            binding.btnMarket.setVisibility(View.GONE);
        }

        // Registers this fragment on the activity; onDestroyView clears the registration again.
        if (activity != null)
            activity.homeFragment = this;
    }


    /**
     * Both keys must be present: getInt or getString throw JSONException to the caller before
     * anything is stored and before stopLoading is reached. Only code 200 stores the reply.
     */
    public static void handleChatResponse(final HomeFragment fragment, JSONObject json) throws JSONException {

        int code = json.getInt("code");
        String text = json.getString("msg");

        if (code == 200) {

            MainActivity activity = (MainActivity)fragment.getActivity();

            // speak
            if (fragment.binding.cbSpeak.isChecked()) {
                if (activity != null) {
                    activity.pendingSpeech = text;
                    activity.speakPending = true;

                    if (!activity.adShowing)
                        activity.speakPendingText();
                }
            }

            // The reply is stored with a seconds timestamp, and the row id from insert is copied
            // back onto lastMessage.
            fragment.lastMessage = new AppMessage(System.currentTimeMillis() / 1000, text, false);
            int id = (int)fragment.database.getMessageDao().insert(fragment.lastMessage);
            fragment.lastMessage.id = id;

            // The refresh is skipped while an ad is showing.
            if (activity != null && !activity.adShowing)
                activity.refreshHomeFragment();
        }
        else {
            // Any other code is only logged, and the text is not stored.
            Log.d("chat_hf", String.format("HATAA %d %s", code, text));
        }

        // loading stop
        fragment.stopLoading();
    }

    public final void stopLoading() {
        // Exceptions are caught and logged, so a call after binding was cleared stops the
        // animation and then logs "stopLoading error!".
        try {

            // Callbacks are removed first, so the animation stops even if binding is already null
            // and the next line throws.
            handler.removeCallbacks(dotAnimator);
            binding.editTextChatBox.setEnabled(true);

            // Hides all four dots, whatever dotIndex was.
            for (AppCompatImageView v : dotViews) {
                v.setVisibility(View.INVISIBLE);
            }
        }
        catch (Exception e) {
            Log.d("chat_hf", "stopLoading error!");
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with RESULT_OK and a non-null intent is handled; any other result is
        // ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            List<String> result = Objects.requireNonNull(
                    data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            );

            // The first recognition candidate is placed in the chat box; requireNonNull above
            // throws if the results extra is absent.
            String text = result.get(0);
            binding.editTextChatBox.setText(text);
            Log.d("chat_hf", "text: " + text);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        Log.d("chat_hf", "onDestroyView");

        // Removing dotAnimator stops the 100 ms self-reposting loop, which would otherwise keep
        // touching dotViews.
        binding = null;
        handler.removeCallbacks(dotAnimator);

        MainActivity mainActivity =  (MainActivity) getActivity();
        if (mainActivity != null)
            mainActivity.homeFragment = null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.d("chat_hf", "onDestroy");
        // Closes the database object that onCreate built, so each create/destroy pair opens and
        // closes one instance.
        database.close();
    }
}
