/*
 * Shared helpers for the Robolectric tests. They start an activity through its full lifecycle,
 * read the chat list's rows, send text the way a user would, and wait for a reply by running the
 * main looper.
 */
package com.dalvevia.food.chef;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app under Robolectric and reads what it shows. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static MainActivity start() {
        // setup() drives the activity through create, start and resume to visible, so the home
        // fragment and its binding exist on return.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The texts of the chat list's rows, top to bottom. */
    static List<String> rows(MainActivity activity) {
        // The row texts are read from the children of the list's first child view, in layout
        // order.
        ViewGroup rows = (ViewGroup) activity.homeFragment.binding.chatRecyclerView.getChildAt(0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /** Types text in the input box and taps Send. */
    static void send(MainActivity activity, String text) {
        activity.homeFragment.binding.editTextChatBox.setText(text);
        // performClick runs the send listener at once, so the user's row is already shown when
        // this returns.
        activity.homeFragment.binding.layoutSend.performClick();
    }

    /** Waits until the chat request has ended and the input box is enabled again. */
    static void awaitReply(MainActivity activity) throws InterruptedException {
        idleUntil(() -> activity.homeFragment.binding.editTextChatBox.isEnabled());
    }

    /** Runs the main thread's tasks until done holds, for five seconds at most. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            // The sleep gives the request's background thread time to post its result, and idle
            // then runs what was posted; 100 rounds of 50 ms make the limit.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A condition still false after the last round fails the test here.
        assertTrue(done.getAsBoolean());
    }
}
