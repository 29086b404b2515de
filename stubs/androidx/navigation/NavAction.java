// Stand-in for the Navigation library's action: a destination id, navigation options, default arguments.
package androidx.navigation;

import android.os.Bundle;

public final class NavAction {
    public final int destinationId;
    /**
     * Options and arguments are fixed here; the library's action lets them be set later.
     */
    public final NavOptions navOptions;
    public final Bundle defaultArguments;

    public NavAction(int destinationId, NavOptions options, Bundle defaultArguments) {
        this.destinationId = destinationId;
        this.navOptions = options;
        this.defaultArguments = defaultArguments;
    }
}
