/*
 * Runnable whose behaviour is chosen by mode: mode 0 treats payload as a HomeFragment and scrolls
 * its chat list to the last message, and any other mode treats payload as a Future and passes it
 * to Dispatcher.a. A payload of the wrong type for its mode throws ClassCastException.
 */
package app.listeners;

import com.dalvevia.food.chef.ui.HomeFragment;
import com.revenuecat.purchases.common.Dispatcher;

import java.util.concurrent.Future;

public final class ScrollOrCancelRunnable implements Runnable {
    public final int mode;
    public final Object payload;

    public ScrollOrCancelRunnable(int mode, Object payload) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                HomeFragment fragment = (HomeFragment) this.payload;
                // The target is size minus one, the index of the last item: with 5 messages it
                // scrolls to position 4.
                fragment.binding.chatRecyclerView.scrollToPosition(fragment.messages.size() - 1);
                break;
            default:
                Future future = (Future) this.payload;
                Dispatcher.a(future);
                break;
        }
    }
}
