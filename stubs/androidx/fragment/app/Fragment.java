// Stand-in for the AndroidX Fragment library: a part of a screen that FragmentActivity shows.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** The controller that shows this fragment, set when it navigates here. */
    public androidx.navigation.NavController navController;
    FragmentActivity host;
    View view;

    /** The activity, or null when not attached. */
    public final FragmentActivity getActivity() {
        return host;
    }

    /** The context, or null when not attached. */
    public final Context getContext() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    public final Context requireContext() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host;
    }

    public final String getString(int resId) {
        return requireContext().getResources().getString(resId);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Called once the view made by onCreateView is in place. */
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        // The request code goes to the activity as is, and the result reaches whichever fragment
        // is then shown; the library routes it back to this fragment.
        requireActivity().startActivityForResult(intent, requestCode);
    }
}
