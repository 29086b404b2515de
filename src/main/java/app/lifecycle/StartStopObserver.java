/*
 * Keeps the tracker's isForeground flag in step with a lifecycle: ON_START sets it, ON_STOP clears
 * it, and every other event is ignored. The flag is therefore true only between a start and the
 * next stop of the observed owner.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class StartStopObserver implements LifecycleEventObserver {
    public final ForegroundTracker tracker;

    public StartStopObserver(ForegroundTracker foregroundTracker) {
        this.tracker = foregroundTracker;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            tracker.isForeground = true;
        } else {
            if (event != Lifecycle.Event.ON_STOP) {
                return;
            }
            tracker.isForeground = false;
        }
    }
}
