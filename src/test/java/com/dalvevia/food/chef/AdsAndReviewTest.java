/*
 * Robolectric tests of the interstitial, the review prompt and foreground tracking. A free user's
 * send shows a due ad and holds the reply until the ad closes. With no ad due, the review is
 * launched once per fetched review info. A failed ad load is tried again, and ForegroundTracker
 * follows the activity's start and stop.
 */
package com.dalvevia.food.chef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import app.chat.AdLoadCallback;
import app.lifecycle.ForegroundTracker;

import chefserver.ChefServer;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.play.core.review.ReviewInfo;

import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class AdsAndReviewTest extends AppTest {
    /**
     * Counts chat_main log lines with exactly this text; the tests treat each line as one launched
     * review flow.
     */
    private static long reviewsLaunched() {
        return ShadowLog.getLogsForTag("chat_main").stream().filter(log -> log.msg.equals("TAMAMLANDI!")).count();
    }

    @Test
    public void freeUserSeesTheAdAndTheReplyThatCameMeanwhileAfterIt() throws Exception {
        HttpServer server = ChefServer.start(ChefServer.PORT);
        try {
            MainActivity activity = start();
            InterstitialAd ad = activity.interstitialAd;
            assertNotNull(ad);
            // No lastActionTime is set here, unlike the no-ad tests, so an ad is due on this first
            // send.
            send(activity, "rice");
            Dialog shown = ShadowDialog.getLatestDialog();
            assertTrue(activity.adShowing && shown.isShowing());

            awaitReply(activity);
            // The reply has arrived but is held back: only the greeting and the user's row show,
            // and nothing has been spoken.
            assertEquals(2, rows(activity).size());
            assertNull(shadowOf(activity.textToSpeech).getLastSpokenText());

            shown.dismiss();
            // Dismissing runs FullScreenAdCallback, which posts the row insert; idling the main
            // looper runs that insert.
            shadowOf(activity.getMainLooper()).idle();
            String reply = rows(activity).get(2);
            assertTrue(reply, reply.startsWith("A recipe for rice"));
            assertEquals(reply, shadowOf(activity.textToSpeech).getLastSpokenText());
            assertFalse(activity.adShowing);
            // A new ad object, not the dismissed one, shows that the next ad was loaded.
            assertTrue(activity.interstitialAd != null && activity.interstitialAd != ad);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void withoutAnAdDueTheReviewIsAskedForOnce() {
        MainActivity activity = start();
        assertNotNull(activity.reviewInfo);
        // A current lastActionTime means no ad is due, so the send takes the review path instead.
        activity.lastActionTime = System.currentTimeMillis() / 1000;
        send(activity, "rice");
        send(activity, "rice");
        // Two sends give one launch, because maybeRequestReview clears reviewInfo after launching.
        assertEquals(1, reviewsLaunched());
        assertNull(ShadowDialog.getLatestDialog());

        activity.premium = true;
        // Premium with an ad long overdue: fresh review info gives a second launch, and no ad
        // shows for a premium user.
        activity.lastActionTime = 0;
        activity.reviewInfo = new ReviewInfo();
        send(activity, "rice");
        assertEquals(2, reviewsLaunched());
        assertFalse(activity.adShowing);
    }

    @Test
    public void failedAdLoadIsTriedAgainOnTheNextSend() {
        MainActivity activity = start();
        // Reports a failed load the way the ad SDK would.
        new AdLoadCallback(activity).onAdFailedToLoad(new LoadAdError(3, "No fill"));
        send(activity, "rice");
        // The review still launches on this send; once the looper runs, the ad has been loaded
        // again and the failure flag is cleared.
        assertEquals(1, reviewsLaunched());
        shadowOf(activity.getMainLooper()).idle();
        assertFalse(activity.adLoadFailed);
        assertNotNull(activity.interstitialAd);
    }

    @Test
    public void foregroundWhileTheActivityIsStarted() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ForegroundTracker tracker = (ForegroundTracker) controller.get().getApplication();
        assertTrue(tracker.isForeground);
        // Pausing and stopping the activity is expected to reset the flag through
        // StartStopObserver.
        controller.pause().stop();
        assertFalse(tracker.isForeground);
    }
}
