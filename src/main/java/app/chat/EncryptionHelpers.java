/*
 * Groups static helpers and listener implementations that share no state. They cover code-to-index
 * and code-to-name mappings for key-encapsulation algorithms, and filter and reduce routines that
 * pass each element, its index and the array to a callback. They also include a UTF-8 byte test
 * and a task listener that only logs.
 */
package app.chat;

import android.util.Log;

import androidx.fragment.app.o0_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import n3.s_2;

import n4.le0;
import n4.ok0;
import n4.yt0;

import s4.g_2;
import s4.h_2;
import s4.i_2;
import s4.ia;
import s4.n_2;
import s4.o;
import s4.y4_2;

import x4.h1_2;

public final class EncryptionHelpers implements OnCompleteListener, ok0, h1_2 {
    @Override
    public final Object a_6() {
        return ia.q.a_6().z();
    }

    public static final EncryptionHelpers INSTANCE = new EncryptionHelpers();
    public static final EncryptionHelpers INSTANCE_2 = new EncryptionHelpers();
    public static final le0 intFactory = new le0(0);
    public static final yt0 longFactory = new yt0(0);

    /**
     * Shifts codes 0 to 3 up by one, so 0 gives 1 and 3 gives 4. Any other value, negatives
     * included, gives 0.
     */
    public static final int toKemIndex(int i) {
        if (i == 0) {
            return 1;
        }
        if (i == 1) {
            return 2;
        }
        if (i != 2) {
            return i != 3 ? 0 : 4;
        }
        return 3;
    }

    /**
     * 2 gives KEM_UNKNOWN and 3 to 6 give the four DHKEM names. Any other value, including 0 and
     * 1, gives UNRECOGNIZED.
     */
    public static final String kemAlgorithmName(int i) {
        return i != 2 ? i != 3 ? i != 4 ? i != 5 ? i != 6 ? "UNRECOGNIZED" : "DHKEM_P521_HKDF_SHA512" : "DHKEM_P384_HKDF_SHA384" : "DHKEM_P256_HKDF_SHA256" : "DHKEM_X25519_HKDF_SHA256" : "KEM_UNKNOWN";
    }

    @Override
    public final void onComplete(Task task) {
        Log.d("chat_main", "TAMAMLANDI!");
    }

    @Override
    public final void e(Object obj) {
        ((s_2) obj).a0();
    }

    /**
     * Visits the indices from array.q() that array.v accepts, calling function with the element,
     * the index and the array. A result is stored at the same index when keepValue is null or
     * matches it. The first result equal to stopValue ends the walk and is not stored, and a null
     * stopValue never matches.
     */
    public static final s4.e_2 filter(s4.e_2 array, o0_2 scope, n_2 function, Boolean stopValue, Boolean keepValue) {
        s4.e_2 result = new s4.e_2();
        Iterator iterator = array.q();
        while (iterator.hasNext()) {
            int intValue = (Integer) iterator.next();
            if (array.v(intValue)) {
                o callback = function.a(scope, Arrays.asList(new o[]{array.o(intValue), new h_2(intValue), array}));
                if (callback.i().equals(stopValue)) {
                    return result;
                }
                if (keepValue == null || callback.i().equals(keepValue)) {
                    result.u(intValue, callback);
                }
            }
        }
        return result;
    }

    /**
     * The argument list holds the callback and an optional initial value, both resolved through
     * scope. It throws for a callback that is not a method, for an initial value that fails to
     * parse, and for an empty array with no initial value.
     */
    public static final o reduce(s4.e_2 array, o0_2 scope, ArrayList arrayList, boolean fromStart) {
        o accumulator;
        y4_2.i("reduce", 1, arrayList);
        y4_2.j("reduce", 2, arrayList);
        o callbackValue = scope.m((o) arrayList.get(0));
        if (!(callbackValue instanceof i_2)) {
            throw new IllegalArgumentException("Callback should be a method");
        }
        if (arrayList.size() == 2) {
            o initial = scope.m((o) arrayList.get(1));
            if (initial instanceof g_2) {
                throw new IllegalArgumentException("Failed to parse initial value");
            }
            accumulator = initial;
        } else if (array.l() == 0) {
            throw new IllegalStateException("Empty array with no initial value error");
        } else {
            accumulator = null;
        }
        i_2 callback = (i_2) callbackValue;
        int l = array.l();
        // Walks first to last when fromStart, otherwise last to first
        int index = fromStart ? 0 : l - 1;
        int end = fromStart ? l - 1 : 0;
        int step = fromStart ? 1 : -1;
        // With no initial value, the first visited element seeds the accumulator. For example,
        // three elements walked backwards seed from index 2, then call back for indices 1 and 0.
        if (accumulator == null) {
            accumulator = array.o(index);
            index += step;
        }
        for (; (end - index) * step >= 0; index += step) {
            if (array.v(index)) {
                accumulator = callback.a(scope, Arrays.asList(new o[]{accumulator, array.o(index), new h_2(index), array}));
                if (accumulator instanceof g_2) {
                    throw new IllegalStateException("Reduce operation failed");
                }
            }
        }
        return accumulator;
    }

    /**
     * As signed bytes, values above -65 leave out 0x80 to 0xBF, the UTF-8 continuation range.
     */
    public static boolean isLeadByte(byte b) {
        return b > -65;
    }
}
