/*
 * Click handler for the chat send button that runs the whole send path. It stores the typed text
 * as a user message in the database, appends it to the fragment's in-memory list capped at 40
 * entries, disables input and starts the typing animation, then queues a chat request to the free
 * or premium endpoint on MainActivity's Volley queue. The reply arrives later in
 * ChatSuccessListener or ChatErrorListener. Afterwards a free user may see an interstitial ad if
 * more than 60 seconds have passed since lastActionTime; otherwise a review prompt may be
 * requested.
 */
package app.listeners;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

import app.chat.AdLoadCallback;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.dalvevia.food.chef.MainActivity;
import com.dalvevia.food.chef.R;
import com.dalvevia.food.chef.ui.HomeFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import data.AppMessage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SendMessageClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public SendMessageClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Surrounding whitespace is trimmed, so a box holding only spaces counts as empty and
        // nothing is sent.
        String message = fragment.binding.editTextChatBox.getText().toString().trim();
        if (message.isEmpty()) {
            // Return if message is empty
            return;
        }

        fragment.binding.editTextChatBox.setText("");
        fragment.binding.editTextChatBox.clearFocus();

        // Close the keyboard
        Context context = fragment.getContext();
        if (context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The window token comes from the clicked view, and flag 0 adds no extra hide
            // conditions.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

        // The timestamp is stored in whole seconds, for example 12,345 ms becomes 12.
        long timeInSeconds = System.currentTimeMillis() / 1000L;
        AppMessage newMessage = new AppMessage(timeInSeconds, message, true);
        long generatedID = fragment.database.getMessageDao().insert(newMessage);
        int id = (int) generatedID;
        // The row id from insert is narrowed to int and written back, so the in-memory copy
        // matches the stored row and its id can later be removed from the adapter's messageIds.
        newMessage.id = id;

        // Add to the messages array for the adapter
        fragment.messages.add(newMessage);
        fragment.chatAdapter.notifyItemInserted(fragment.messages.size());

        // Remove first item if size greater than 40
        if (fragment.messages.size() > 40) {
            // Adding a 41st message drops index 0 and removes its id from the adapter's messageIds
            // before a full refresh, so the list size stays at 40.
            int initialId = fragment.messages.get(0).id;
            fragment.messages.remove(0);
            fragment.chatAdapter.messageIds.remove(initialId);
            fragment.chatAdapter.notifyDataSetChanged();
        }

        // The input is disabled and dotAnimator is posted to the fragment's handler while the
        // request is in flight.
        fragment.binding.editTextChatBox.setEnabled(false);
        fragment.handler.post(fragment.dotAnimator);
        fragment.binding.chatRecyclerView.post(new ScrollOrCancelRunnable(0, fragment));

        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            MainActivity mainActivity = (MainActivity) activity;

            // premium chooses both the endpoint path and the body shape: premium sends recent
            // history, free sends only the prompt.
            boolean premium = mainActivity.premium;
            // The URL is the release_url string resource with the path appended, for example that
            // base plus "/recipe/msg/free" for a free user.
            String url = new StringBuilder(fragment.getString(R.string.release_url))
                    .append(premium ? "/recipe/msg/premium" : "/recipe/msg/free")
                    .toString();

            JSONObject requestBody = new JSONObject();

            try {
                if (premium) {
                    ArrayList<AppMessage> recentMessages = new ArrayList<>();
                    // Sends the last three messages, including the one just added: with 10
                    // messages, indexes 7 to 9 are sent. With three or fewer, all are sent.
                    int minSize = fragment.messages.size() > 3 ? fragment.messages.size() - 3 : 0;
                    for (int i = Math.max(minSize, 0); i < fragment.messages.size(); i++) {
                        AppMessage oldMessage = fragment.messages.get(i);
                        // The copies carry only timestamp, text, isUser and id into new AppMessage
                        // objects.
                        AppMessage reducedMessage = new AppMessage(
                                oldMessage.timestamp,
                                oldMessage.text,
                                oldMessage.isUser
                        );
                        reducedMessage.id = oldMessage.id;
                        recentMessages.add(reducedMessage);
                    }
                    JSONArray messages = new JSONArray();
                    for (int i = 0; i < recentMessages.size(); i++) {
                        JSONObject message_obj = new JSONObject();
                        AppMessage message_to_add = recentMessages.get(i);
                        try {
                            // Each history entry gets the role user or assistant from isUser and
                            // the content from the text, in oldest to newest order.
                            message_obj.put("role", message_to_add.isUser ? "user" : "assistant");
                            message_obj.put("content", message_to_add.text);
                            messages.put(message_obj);
                        } catch (JSONException e) {
                            // A failed entry is logged and skipped, so the history can hold fewer
                            // than three items.
                            Log.d("chat_hf", "JSONException history!");
                            e.printStackTrace();
                        }
                    }
                    try {
                        requestBody.put("history", messages);
                    } catch (JSONException e) {
                        Log.d("chat_hf", "JSONException history2");
                        e.printStackTrace();
                    }
                } else {
                    // Free requests send only the current text under prompt, with no history.
                    requestBody.put("prompt", message);
                }
            } catch (JSONException e) {
                // A failed body build is only logged; the request is still sent with whatever the
                // body already holds.
                Log.d("chat_hf", "prompt err");
                e.printStackTrace();
            }

            // ChatRequest adds the key header, and both listeners refer back to this fragment to
            // update the chat.
            Request request = new ChatRequest(
                    url,
                    requestBody,
                    new ChatSuccessListener(fragment),
                    new ChatErrorListener(fragment)
            );

            request.mRetryPolicy = new DefaultRetryPolicy();

            RequestQueue queue = mainActivity.requestQueue;
            // The request and queue fields are set directly here instead of through
            // RequestQueue.add; the request keeps a reference to its queue.
            request.mRequestQueue = queue;
            // Order matters here. The request is added to the queue's set under its lock, then
            // given the next sequence number, then put on one of two queues depending on
            // request.mShouldCache.
            synchronized (queue.mCurrentRequests) {
                queue.mCurrentRequests.add(request);
            }
            request.mSequence = queue.mSequenceGenerator.incrementAndGet();
            request.addMarker("add-to-queue");

            queue.sendRequestEvent(request, 0);
            if (!request.mShouldCache) {
                queue.mNetworkQueue.add(request);
            } else {
                queue.mCacheQueue.add(request);
            }
        }


        // The activity is fetched again for the ad and review step, which runs separately from the
        // request block.
        FragmentActivity activity2 = fragment.getActivity();
        if (activity2 != null) {
            MainActivity mainActivity = (MainActivity) activity2;

            if (!mainActivity.premium) {
                // With no ad loaded, free users get a review prompt instead; adLoadFailed is
                // cleared before reloading, so later clicks start no further load while it stays
                // false.
                if (mainActivity.interstitialAd == null) {
                    mainActivity.maybeRequestReview();
                    Log.d("chat_main", "The interstitial ad wasn't ready yet.");
                    if (mainActivity.adLoadFailed) {
                        mainActivity.adLoadFailed = false;
                        AdRequest adRequest = new AdRequest(new AdRequest.Builder());

                        InterstitialAd.load(mainActivity, mainActivity.getString(R.string.inter_real), adRequest, new AdLoadCallback(mainActivity));
                    }
                } else {
                    long timeInSeconds2 = System.currentTimeMillis() / 1000L;

                    // Ads show only after more than 60 seconds: at 100 s with lastActionTime 30 s
                    // the gap is 70 and the ad shows, while at 80 s the gap is 50 and a review
                    // prompt is requested instead.
                    if (timeInSeconds2 - mainActivity.lastActionTime > 60) {
                        // A fresh clock read here restarts the 60 second window from the moment
                        // the ad is shown.
                        mainActivity.lastActionTime = System.currentTimeMillis() / 1000L;
                        mainActivity.adShowing = true;

                        // Any speech in progress is stopped before the ad is shown.
                        if (mainActivity.textToSpeech != null) {
                            if (mainActivity.textToSpeech.isSpeaking()) {
                                mainActivity.textToSpeech.stop();
                            }
                        }
                        mainActivity.interstitialAd.show(mainActivity);
                    } else {
                        mainActivity.maybeRequestReview();
                    }
                }
            } else {
                mainActivity.maybeRequestReview();
            }
        }
    }
}
