/*
 * Robolectric tests of the chat round trip against a local chat server that is started before each
 * test and stopped after it. They cover sending, storing and speaking replies, error replies and
 * failed requests, the 40-message cap, premium history, focus scrolling, speech input and the
 * speaker switch.
 */
package com.dalvevia.food.chef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;

import chefserver.ChefServer;

import com.dalvevia.food.chef.ui.HomeFragment;
import com.sun.net.httpserver.HttpServer;

import data.AppMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class ChatTest extends AppTest {
    /**
     * The text the server is expected to return for "rice"; tests compare rows and stored messages
     * with it.
     */
    private static final String REPLY = "A recipe for rice: gather what you have, cook it gently and season to taste.";
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = ChefServer.start(ChefServer.PORT);
    }

    @After
    public void stopServer() {
        if (server != null) {
            // Null when a test has already stopped the server itself.
            server.stop(0);
        }
    }

    /** Starts the app with no interstitial due, so that replies show at once. */
    private static MainActivity startWithoutAd() {
        MainActivity activity = start();
        // Seconds, the unit of lastActionTime; "now" counts as an ad that has just shown.
        activity.lastActionTime = System.currentTimeMillis() / 1000;
        return activity;
    }

    @Test
    public void sentMessageIsShownAtOnceAndTheReplyIsStoredShownAndSpoken() throws Exception {
        MainActivity activity = startWithoutAd();
        HomeFragment home = activity.homeFragment;
        String hello = activity.getString(R.string.hello_msg);
        send(activity, "  rice ");
        // The text is trimmed, and its row appears right after the greeting, before any reply.
        assertEquals(Arrays.asList(hello, "rice"), rows(activity));
        // The input stays disabled until the request ends.
        assertFalse(home.binding.editTextChatBox.isEnabled());

        awaitReply(activity);
        assertEquals(Arrays.asList(hello, "rice", REPLY), rows(activity));
        // getAll is newest first, so index 0 is the stored reply.
        assertEquals(REPLY, home.database.getMessageDao().getAll().get(0).text);
        assertEquals(REPLY, shadowOf(activity.textToSpeech).getLastSpokenText());
    }

    @Test
    public void replyWithAnotherCodeIsOnlyLogged() throws Exception {
        MainActivity activity = startWithoutAd();
        // Calls the success listener directly with a body whose code is 500; no network request is
        // made.
        new app.listeners.ChatSuccessListener(activity.homeFragment)
                .onResponse(new JSONObject().put("code", 500).put("msg", "busy"));
        // The count stays at the one message stored before; the error body adds none.
        assertEquals(1, activity.homeFragment.database.getMessageDao().getAll().size());
        // The error is logged under chat_hf with its code and msg, and the input is enabled again.
        assertTrue(ShadowLog.getLogsForTag("chat_hf").stream().anyMatch(log -> log.msg.equals("HATAA 500 busy")));
        assertTrue(activity.homeFragment.binding.editTextChatBox.isEnabled());
    }

    @Test
    public void failedRequestEndsTheLoading() throws Exception {
        // With no server the request fails; awaitReply still returns because the failure path also
        // enables the input.
        server.stop(0);
        server = null;
        MainActivity activity = startWithoutAd();
        send(activity, "rice");
        awaitReply(activity);
        // No reply row is added for the failure.
        assertEquals(Arrays.asList(activity.getString(R.string.hello_msg), "rice"), rows(activity));
    }

    @Test
    public void leavingTheChatDuringARequestStopsTheDotAnimation() {
        MainActivity activity = startWithoutAd();
        HomeFragment home = activity.homeFragment;
        send(activity, "rice");
        // Leaving mid-request, before any reply, is expected to remove the pending dot animation
        // from the handler.
        home.binding.btnMarket.performClick();
        assertFalse(home.handler.hasCallbacks(home.dotAnimator));
    }

    @Test
    public void whitespaceSendsNothing() {
        MainActivity activity = startWithoutAd();
        send(activity, "   ");
        // Whitespace only: nothing is sent, the greeting stays the only row, and the input keeps
        // its text and stays enabled.
        assertEquals(1, rows(activity).size());
        assertEquals("   ", activity.homeFragment.binding.editTextChatBox.getText().toString());
        assertTrue(activity.homeFragment.binding.editTextChatBox.isEnabled());
    }

    @Test
    public void premiumUserSendsTheLastThreeMessages() throws Exception {
        MainActivity activity = startWithoutAd();
        // Premium changes how much history goes with a request; the server's reply states how many
        // messages it read.
        activity.premium = true;
        send(activity, "rice");
        awaitReply(activity);
        // First send: the greeting and "rice" are all there is, so 2.
        assertTrue(rows(activity).get(2).endsWith("(I read your last 2 messages.)"));
        send(activity, "beans");
        awaitReply(activity);
        // Second send: the greeting, rice, its reply and beans make 4, capped at the last 3.
        assertEquals("A recipe for beans: gather what you have, cook it gently and season to taste. (I read your last 3 messages.)",
                rows(activity).get(4));
    }

    /** Restarts the app with 40 stored messages, the list's cap. */
    private static MainActivity startWithFullList() {
        // The first start stores the greeting, and 39 inserts bring the total to 40 stored rows;
        // the app is then started again so that it loads them.
        MainActivity first = start();
        for (int i = 1; i < 40; i++) {
            // Timestamp i, with even i marked as the user's; id 0 lets the insert choose the id.
            first.homeFragment.database.getMessageDao().insert(new AppMessage(i, "message " + i, i % 2 == 0));
        }
        return startWithoutAd();
    }

    @Test
    public void listKeepsFortyMessagesDroppingTheOldest() throws Exception {
        MainActivity activity = startWithFullList();
        HomeFragment home = activity.homeFragment;
        // The first list entry, the greeting, has already been bound, so its id is in messageIds.
        int helloId = home.messages.get(0).id;
        assertTrue(home.chatAdapter.messageIds.contains(helloId));
        send(activity, "rice");
        List<String> rows = rows(activity);
        // Sending adds a 41st message, so the greeting leaves the top, "message 1" becomes the
        // first row and "rice" is row 39, the last.
        assertEquals(Arrays.asList(40, "message 1", "rice"), Arrays.asList(rows.size(), rows.get(0), rows.get(39)));
        awaitReply(activity);
        rows = rows(activity);
        // The reply pushes out "message 1" in the same way, keeping 40 rows.
        assertEquals(Arrays.asList(40, "message 2", REPLY), Arrays.asList(rows.size(), rows.get(0), rows.get(39)));
        // The dropped greeting's id is expected to be gone from messageIds as well.
        assertFalse(home.chatAdapter.messageIds.contains(helloId));
    }

    @Test
    public void focusOnTheInputScrollsToTheLastMessage() {
        MainActivity activity = startWithFullList();
        HomeFragment home = activity.homeFragment;
        // Forty rows give the list room to scroll, and starting at the top makes any scroll show.
        home.binding.chatRecyclerView.scrollTo(0, 0);
        home.binding.editTextChatBox.requestFocus();
        // idle runs whatever the focus change posted before the check.
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(home.binding.chatRecyclerView.getScrollY() > 0);
    }

    @Test
    public void microphoneFillsTheInputWithWhatWasSaid() {
        MainActivity activity = start();
        activity.homeFragment.binding.layoutSpeak.performClick();
        // The listener's intent is captured instead of reaching a real recogniser.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        // Mimics a recogniser's answer with a single result under EXTRA_RESULTS.
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("tomato soup")));
        // receiveResult delivers it to the fragment's onActivityResult with the request's code.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, heard);
        assertEquals("tomato soup", activity.homeFragment.binding.editTextChatBox.getText().toString());
    }

    @Test
    public void speakerBoxIsSavedAndSwitchedOffDropsPendingSpeech() throws Exception {
        MainActivity activity = startWithoutAd();
        activity.pendingSpeech = "waiting";
        activity.speakPending = true;
        // Turning the box off shows a toast, drops the waiting speech and saves false under
        // SPEAKER_ACTIVE.
        activity.homeFragment.binding.cbSpeak.setChecked(false);
        assertEquals(activity.getString(R.string.speaker_off), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.speakPending);
        assertFalse(activity.homeFragment.prefs.getBoolean("SPEAKER_ACTIVE", true));
        send(activity, "rice");
        awaitReply(activity);
        // With the speaker off, even a fresh reply is not spoken.
        assertNull(shadowOf(activity.textToSpeech).getLastSpokenText());

        activity.homeFragment.binding.cbSpeak.setChecked(true);
        // Turning it back on shows the matching toast.
        assertEquals(activity.getString(R.string.speaker_on), ShadowToast.getTextOfLatestToast());
    }
}
