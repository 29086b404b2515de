/*
 * Reacts to the speaker switch: it saves the new state under SPEAKER_ACTIVE through the fragment's
 * preferences editor and shows a short toast saying speech is on or off. When the switch is turned
 * off, it also clears MainActivity's pending speech and stops any speech already playing.
 */
package app.listeners;

import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.dalvevia.food.chef.MainActivity;
import com.dalvevia.food.chef.R;
import com.dalvevia.food.chef.ui.HomeFragment;

public final class SpeakerToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final HomeFragment fragment;

    public SpeakerToggleListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.prefsEditor.putBoolean("SPEAKER_ACTIVE", isChecked);
        fragment.prefsEditor.apply();

        String message;
        if (isChecked) {
            message = fragment.getString(R.string.speaker_on);
        } else {
            message = fragment.getString(R.string.speaker_off);
        }
        // The toast text comes from the speaker_on or speaker_off string resource, chosen by
        // isChecked.
        Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();

        if (!isChecked) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                MainActivity mainActivity = (MainActivity) activity;
                // Clearing both the flag and the queued text keeps speech that is waiting from
                // playing after the speaker has been switched off.
                mainActivity.speakPending = false;
                mainActivity.pendingSpeech = "";
                if (mainActivity.textToSpeech != null) {
                    if (mainActivity.textToSpeech.isSpeaking()) {
                        mainActivity.textToSpeech.stop();
                    }
                }
            }
        }
    }
}
