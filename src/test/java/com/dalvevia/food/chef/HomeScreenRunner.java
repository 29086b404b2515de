/*
 * A JUnit entry point that prints the home screen as text instead of asserting. It starts the chat
 * server and the app, then lists the chat rows and the visible controls. When the say system
 * property is given, it sends that text, waits for the reply, closes any interstitial that shows
 * and prints again.
 */
package com.dalvevia.food.chef;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import chefserver.ChefServer;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Not a test: the README's start command. Starts the chat server stand-in and MainActivity under
 * Robolectric, prints what the home screen shows, and with -Dsay="..." sends that and prints again.
 */
public class HomeScreenRunner extends AppTest {
    @Test
    public void run() throws Exception {
        HttpServer server = ChefServer.start(ChefServer.PORT);
        try {
            MainActivity activity = start();
            print(activity);
            // With the property unset, only the first screen is printed.
            String say = System.getProperty("say");
            if (say != null) {
                send(activity, say);
                awaitReply(activity);
                // A free user's send can show an ad, which holds the reply back; dismissing it and
                // waiting for adShowing to clear lets the reply row appear.
                if (activity.adShowing) {
                    System.out.println("(an interstitial shows; closing it)");
                    ShadowDialog.getLatestDialog().dismiss();
                    idleUntil(() -> !activity.adShowing);
                }
                print(activity);
            }
        } finally {
            server.stop(0);
        }
    }

    private static void print(MainActivity activity) {
        System.out.println("== " + activity.getString(R.string.app_name) + " home screen");
        for (String row : rows(activity)) {
            System.out.println("message: " + row);
        }
        // The controls are printed from the binding's root, walked depth first.
        printControls(activity.homeFragment.binding.root);
    }

    private static void printControls(View view) {
        // The list is skipped because its rows were printed above, and a hidden view hides all its
        // children too.
        if (view instanceof RecyclerView || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText, CheckBox and other text controls all extend TextView, so this one branch
        // covers them.
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Only a CompoundButton gets [x] or [ ] for its checked state.
            String checked = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? " [x]" : " [ ]") : "";
            // An empty view prints its hint in parentheses instead, and a view with neither text
            // nor hint prints (null).
            System.out.println(view.getClass().getSimpleName() + checked + ": "
                    + (text.getText().length() > 0 ? text.getText() : "(" + text.getHint() + ")"));
        } else if (view instanceof ViewGroup) {
            // Any other group is walked child by child; a plain view that is neither a TextView
            // nor a group prints nothing.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printControls(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
