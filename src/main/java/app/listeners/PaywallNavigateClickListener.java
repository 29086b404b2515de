package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.dalvevia.food.chef.R;
import com.dalvevia.food.chef.ui.HomeFragment;

import d1.b0_2;
import d1.d_2;
import d1.i_2;
import d1.v_2;

/**
 * Navigates from the home screen to the paywall through the current node's action.
 */
public final class PaywallNavigateClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public PaywallNavigateClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        i_2 navController = NavHostFragment.findNavController(fragment);

        // Current node: top of the back stack, or the root node when the stack is empty
        v_2 currentNode;
        if (navController.g_3.isEmpty()) {
            currentNode = navController.c_4;
        } else {
            currentNode = navController.g_3.last().q;
        }
        // With neither a back stack entry nor a root node, there is nothing to navigate from.
        if (currentNode == null) {
            throw new IllegalStateException("no current navigation node");
        }

        // When the node supplies an action, its target, options and a copy of its default
        // arguments are used. Otherwise the action id itself serves as the destination.
        d_2 action = currentNode.k();
        Bundle args = null;
        b0_2 navOptions = null;
        int destinationId;
        if (action != null) {
            navOptions = action.b;
            destinationId = action.a;
            Bundle defaultArgs = action.c;
            if (defaultArgs != null) {
                args = new Bundle();
                // Copied so later changes to the bundle do not alter the action's defaults.
                args.putAll(defaultArgs);
            }
        } else {
            destinationId = R.id.action_HomeFragment_to_PaywallFragment;
        }

        // A zero destination only pops the back stack
        if (destinationId == 0 && navOptions != null && navOptions.c != -1) {
            // Navigation ends after the pop whether or not the pop succeeded.
            if (navController.m(navOptions.c, navOptions.d, false)) {
                navController.b();
            }
            return;
        }
        if (destinationId == 0) {
            throw new IllegalArgumentException("Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo");
        }

        // The destination must be found from the current graph. The exception names the ids
        // involved to show which lookup failed.
        v_2 node = navController.c(destinationId);
        if (node == null) {
            String destinationName = v_2.a_2.b(navController.a, destinationId);
            if (action != null) {
                throw new IllegalArgumentException("Navigation destination " + destinationName
                        + " referenced from action "
                        + v_2.a_2.b(navController.a, R.id.action_HomeFragment_to_PaywallFragment)
                        + " cannot be found from the current destination " + currentNode);
            }
            throw new IllegalArgumentException("Navigation action/destination " + destinationName
                    + " cannot be found from the current destination " + currentNode);
        }
        navController.k(node, args, navOptions);
    }
}
