/*
 * Starts speech recognition when the microphone is tapped and hands the recognised words back to
 * the fragment that owns it.
 */
package app.listeners;

import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;

import com.dalvevia.food.chef.ui.HomeFragment;

/**
 * Microphone button: asks the speech recogniser for the user's words, which come back to
 * HomeFragment.onActivityResult under request code 1.
 */
public final class SpeechInputClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public SpeechInputClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // The free-form model suits dictation rather than short commands.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Started from the fragment rather than the activity so that the result reaches the
        // fragment's onActivityResult; the 1 must match the code that method checks.
        fragment.startActivityForResult(intent, 1);
    }
}
