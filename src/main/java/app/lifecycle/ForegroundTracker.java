/*
 * Holds one flag for the whole process; MainActivity casts getApplication() to this type, so the
 * app must use it.
 */
package app.lifecycle;

import android.app.Application;

/**
 * The application. isForeground is true while the main activity is started; StartStopObserver
 * keeps it.
 */
public class ForegroundTracker extends Application {
    public boolean isForeground;
}
