/*
 * Click handler that moves from the home screen to the paywall by resolving a navigation action
 * against the current destination and then navigating. It picks the current node, reads the
 * action's destination id, options and default arguments, handles the case where a zero
 * destination only pops the back stack, looks the destination node up, and finally calls navigate.
 * Any missing node or invalid id ends in an IllegalStateException or IllegalArgumentException
 * instead of being ignored.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.dalvevia.food.chef.R;
import com.dalvevia.food.chef.ui.HomeFragment;

public final class PaywallNavigateClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public PaywallNavigateClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NavController navController = NavHostFragment.findNavController(fragment);

        // Current node: top of the back stack, or the root node when the stack is empty
        NavDestination currentNode;
        if (navController.backQueue.isEmpty()) {
            currentNode = navController.graph;
        } else {
            currentNode = navController.backQueue.last().destination;
        }
        if (currentNode == null) {
            throw new IllegalStateException("no current navigation node");
        }

        // When this returns null, the action id itself is used below as the destination id, with
        // no options or arguments.
        NavAction action = currentNode.getAction();
        Bundle args = null;
        NavOptions navOptions = null;
        int destinationId;
        if (action != null) {
            navOptions = action.navOptions;
            destinationId = action.destinationId;
            Bundle defaultArgs = action.defaultArguments;
            if (defaultArgs != null) {
                // Default arguments are copied into a fresh Bundle so later writes to args do not
                // touch the action's own bundle; args stays null when the action has none.
                args = new Bundle();
                args.putAll(defaultArgs);
            }
        } else {
            // Without an action, findDestination below must resolve this id directly, or the
            // second IllegalArgumentException is thrown.
            destinationId = R.id.action_HomeFragment_to_PaywallFragment;
        }

        // A zero destination only pops the back stack
        if (destinationId == 0 && navOptions != null && navOptions.popUpToId != -1) {
            // A popUpToId of -1 means no pop target; when the pop removes an entry, destination
            // listeners are notified, and the method returns either way without navigating.
            if (navController.popBackStackInternal(navOptions.popUpToId, navOptions.popUpToInclusive, false)) {
                navController.dispatchOnDestinationChanged();
            }
            return;
        }
        if (destinationId == 0) {
            throw new IllegalArgumentException("Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo");
        }

        NavDestination node = navController.findDestination(destinationId);
        if (node == null) {
            // The display name turns the id into a readable name for the error message.
            String destinationName = NavDestination.Companion.getDisplayName(navController.context, destinationId);
            if (action != null) {
                throw new IllegalArgumentException("Navigation destination " + destinationName
                        + " referenced from action "
                        + NavDestination.Companion.getDisplayName(navController.context, R.id.action_HomeFragment_to_PaywallFragment)
                        + " cannot be found from the current destination " + currentNode);
            }
            throw new IllegalArgumentException("Navigation action/destination " + destinationName
                    + " cannot be found from the current destination " + currentNode);
        }
        // args and navOptions are both null when no action was found.
        navController.navigate(node, args, navOptions);
    }
}
