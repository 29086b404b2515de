// Stand-in for the Play tasks API: a task that is already complete.
package com.google.android.gms.tasks;

public final class Task {
    private final boolean successful;
    private final Object result;

    public Task(boolean successful, Object result) {
        this.successful = successful;
        this.result = result;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Object getResult() {
        return result;
    }

    /** Tells the listener that the task completed. */
    public Task addOnCompleteListener(OnCompleteListener listener) {
        // The listener is called at once on the caller's thread; the Play tasks API posts it to
        // the main thread.
        listener.onComplete(this);
        return this;
    }
}
