// Stand-in for the Play tasks API: a task that is already complete.
package a5;

public final class i_2 {
    private final boolean successful;
    private final Object result;

    public i_2(boolean successful, Object result) {
        this.successful = successful;
        this.result = result;
    }

    public boolean m() {
        return successful;
    }

    public Object j() {
        return result;
    }

    /** Tells the listener that the task completed. */
    public i_2 addOnCompleteListener(d_2 listener) {
        listener.b(this);
        return this;
    }
}
