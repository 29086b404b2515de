// Stand-in for the Navigation library's action: a destination id, navigation options, default arguments.
package d1;

import android.os.Bundle;

public final class d_2 {
    public final int a;
    public final b0_2 b;
    public final Bundle c;

    public d_2(int destinationId, b0_2 options, Bundle defaultArguments) {
        this.a = destinationId;
        this.b = options;
        this.c = defaultArguments;
    }
}
