// Stand-in for the AndroidX Fragment library's activity: shows one fragment at a time, hands it
// activity results, and tells lifecycle observers of its events.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class FragmentActivity extends Activity implements LifecycleOwner {
    private final List<LifecycleObserver> observers = new ArrayList<>();
    private Lifecycle.State state = Lifecycle.State.INITIALIZED;
    private Fragment shown;

    private final Lifecycle lifecycle = new Lifecycle() {
        @Override
        public void addObserver(LifecycleObserver observer) {
            // The observer gets no events for states already reached, unlike LifecycleRegistry,
            // which brings a new observer up to the current state at once.
            observers.add(observer);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return state;
        }
    };

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    private void dispatch(Lifecycle.Event event) {
        state = event.getTargetState();
        for (LifecycleObserver observer : new ArrayList<>(observers)) {
            // Only a LifecycleEventObserver hears events here, and ON_CREATE is never sent; the
            // library also drives DefaultLifecycleObserver and annotated observers.
            if (observer instanceof LifecycleEventObserver) {
                ((LifecycleEventObserver) observer).onStateChanged(this, event);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        dispatch(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        dispatch(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        dispatch(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        dispatch(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        dispatch(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the fragment now shown, whichever one asked for it.
        if (shown != null) {
            shown.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Shows fragment in the container, in place of the one shown, whose view is destroyed. A
     * fragment is created on its first showing and gets a new view each time.
     */
    public void showFragment(int containerId, Fragment fragment) {
        if (fragment == shown) {
            return;
        }
        if (shown != null) {
            destroyShownView();
        }
        if (fragment.host == null) {
            fragment.host = this;
            fragment.onCreate(null);
        }
        ViewGroup container = findViewById(containerId);
        fragment.view = fragment.onCreateView(getLayoutInflater(), container, null);
        container.addView(fragment.view);
        shown = fragment;
        fragment.onViewCreated(fragment.view, null);
    }

    /** Ends a fragment that left the back stack: its view, if shown, then the fragment. */
    public void removeFragment(Fragment fragment) {
        if (fragment == shown) {
            destroyShownView();
        }
        fragment.onDestroy();
        fragment.host = null;
    }

    private void destroyShownView() {
        shown.onDestroyView();
        ((ViewGroup) shown.view.getParent()).removeView(shown.view);
        shown.view = null;
        shown = null;
    }
}
