// Stand-in for a holder of a list that EncryptionHelpers reads; it is empty.
package x4;

import java.util.Collections;
import java.util.List;

public final class j1_2 {
    public static final List<Object> a = Collections.emptyList();
}
