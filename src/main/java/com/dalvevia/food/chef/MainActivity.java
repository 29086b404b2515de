/*
 * Sets up the app's single screen and the services its fragments share. onCreate builds the
 * two-destination navigation graph and starts the request queue and speech. It then asks the
 * purchases service for customer info and offerings, loads the first interstitial, requests review
 * info and starts tracking foreground state. Afterwards the ad callback and the fragments call
 * back in: loadInterstitial after each ad, speakPendingText and refreshHomeFragment to release a
 * reply held back by an ad, and maybeRequestReview to launch the review.
 */
package com.dalvevia.food.chef;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.chat.AdLoadCallback;
import app.chat.CustomerInfoCallback;
import app.chat.EncryptionHelpers;
import app.chat.FullScreenAdCallback;
import app.chat.MainActivityResultListener;
import app.chat.OfferingsCallback;
import app.lifecycle.ForegroundTracker;
import app.lifecycle.StartStopObserver;
import app.listeners.InsertMessageRunnable;

import com.android.volley.RequestQueue;
import com.dalvevia.food.chef.ui.HomeFragment;
import com.dalvevia.food.chef.ui.PaywallFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.Purchases;

import java.util.List;

/**
 * The app's one activity. It shows HomeFragment, and PaywallFragment from there, and holds what they
 * share: premium status, the offering, the request queue, speech, the interstitial and the review.
 */
public class MainActivity extends FragmentActivity {
    public boolean premium;
    public HomeFragment homeFragment;
    public PaywallFragment paywallFragment;
    public Offering currentOffering;
    public List<Package> availablePackages;
    public ReviewInfo reviewInfo;
    public RequestQueue requestQueue;
    public TextToSpeech textToSpeech;
    public InterstitialAd interstitialAd;
    public boolean adLoadFailed;
    /**
     * Created with the activity itself, so the ad callback writes adShowing and interstitialAd
     * straight back into these fields and calls the methods below.
     */
    public final FullScreenAdCallback fullScreenCallback = new FullScreenAdCallback(this);
    /** When the last ad showed, in seconds. */
    public long lastActionTime;
    /**
     * True while an interstitial covers the screen; FullScreenAdCallback resets it when the ad
     * closes or fails to show.
     */
    public boolean adShowing;
    /** pendingSpeech waits to be spoken. */
    public boolean speakPending;
    /**
     * Starts empty and is reset to empty after every speakPendingText call, whether or not
     * anything was spoken.
     */
    public String pendingSpeech = "";
    private final ReviewManager reviewManager = new ReviewManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The graph is built in code: HomeFragment carries the one action, which leads to
        // PaywallFragment, and both are children of a root destination with id 0.
        NavDestination home = new NavDestination(R.id.HomeFragment, HomeFragment.class);
        home.action = new NavAction(R.id.PaywallFragment, null, null);
        NavDestination graph = new NavDestination(0, null);
        graph.destinations.add(home);
        graph.destinations.add(new NavDestination(R.id.PaywallFragment, PaywallFragment.class));
        // The controller ties the graph to the nav_host_fragment container; the object itself is
        // not kept.
        new NavController(this, R.id.nav_host_fragment, graph);

        requestQueue = new RequestQueue();
        // The queue must be started or the requests added to it never run.
        requestQueue.start();
        // No init listener is passed, so nothing waits for the engine to be ready;
        // speakPendingText only checks that the object exists.
        textToSpeech = new TextToSpeech(this, null);

        Purchases purchases = Purchases.configure();
        // The answers come back later through these callbacks, not as return values.
        purchases.getCustomerInfo(new CustomerInfoCallback(this));
        purchases.getOfferings(new OfferingsCallback(this));

        loadInterstitial();
        // Review info is fetched up front so that maybeRequestReview can launch the flow later
        // without waiting; the tests find reviewInfo set once start returns.
        reviewManager.requestReviewFlow().addOnCompleteListener(new MainActivityResultListener(this));
        // The cast requires the application class to be ForegroundTracker; any other class throws
        // ClassCastException when the activity is created.
        getLifecycle().addObserver(new StartStopObserver((ForegroundTracker) getApplication()));
    }

    public final void loadInterstitial() {
        // Asynchronous: the result goes to AdLoadCallback, not to the caller, so interstitialAd
        // may stay null for a while after this returns.
        InterstitialAd.load(this, getString(R.string.inter_real), new AdRequest(new AdRequest.Builder()), new AdLoadCallback(this));
    }

    /** Premium while the customer has an active subscription. */
    public static void updatePremiumStatus(MainActivity activity, CustomerInfo customerInfo) {
        // Any active subscription makes the user premium: a set holding one id gives true and an
        // empty set gives false, so a lapsed subscription clears the flag on the next update.
        activity.premium = !customerInfo.getActiveSubscriptions().isEmpty();
    }

    /** Launches the review flow once, when review info came. */
    public final void maybeRequestReview() {
        if (reviewInfo != null) {
            // Clearing reviewInfo right after the launch makes the flow one-shot per fetched info:
            // a second call does nothing until new info is set, which the tests do by assigning a
            // fresh ReviewInfo.
            reviewManager.launchReviewFlow(this, reviewInfo).addOnCompleteListener(EncryptionHelpers.INSTANCE);
            reviewInfo = null;
        }
    }

    public final void speakPendingText() {
        if (speakPending && textToSpeech != null) {
            // QUEUE_FLUSH drops anything still playing or queued, so only the newest reply is
            // heard.
            textToSpeech.speak(pendingSpeech, TextToSpeech.QUEUE_FLUSH, null, "chat");
        }
        // Both are cleared even when nothing was spoken, so text held while speech was missing is
        // dropped and never spoken later.
        speakPending = false;
        pendingSpeech = "";
    }

    /** Shows the reply that HomeFragment keeps in lastMessage. */
    public final void refreshHomeFragment() {
        if (homeFragment != null) {
            // Posted with runOnUiThread so that the row is inserted on the main thread whatever
            // thread calls this; with no home fragment nothing is inserted.
            runOnUiThread(new InsertMessageRunnable(homeFragment));
        }
    }
}
