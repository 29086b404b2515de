/*
 * Tests EncryptionHelpers and ScrollOrCancelRunnable without an Android runtime. They cover the
 * KEM index and name mappings, a filter and a reduce that walk the sparse array built by array(),
 * the UTF-8 lead-byte check, and the runnable's cancel path.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.o0_2;

import app.listeners.ScrollOrCancelRunnable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;

import org.junit.Test;

import s4.e_2;
import s4.g_2;
import s4.h_2;
import s4.n_2;
import s4.o;

public class EncryptionHelpersTest {
    /**
     * One scope for every call in a test; JUnit makes a fresh test instance, and so a fresh scope,
     * for each test method.
     */
    private final o0_2 scope = new o0_2();

    /** {0: 1, 2: 0, 3: 5}, nothing at 1. */
    private static e_2 array() {
        e_2 array = new e_2();
        array.u(0, new h_2(1));
        array.u(2, new h_2(0));
        array.u(3, new h_2(5));
        return array;
    }

    private static double number(o value) {
        return ((h_2) value).value;
    }

    @Test
    public void kemMappings() {
        // toKemIndex is expected to shift 0 to 3 up by one and to wrap 4 round to 0.
        assertEquals(Arrays.asList(1, 2, 3, 4, 0), Arrays.asList(EncryptionHelpers.toKemIndex(0), EncryptionHelpers.toKemIndex(1),
                EncryptionHelpers.toKemIndex(2), EncryptionHelpers.toKemIndex(3), EncryptionHelpers.toKemIndex(4)));
        // kemAlgorithmName is expected to give the listed names and to answer UNRECOGNIZED past
        // the last known number, here 7.
        assertEquals("KEM_UNKNOWN", EncryptionHelpers.kemAlgorithmName(2));
        assertEquals("DHKEM_X25519_HKDF_SHA256", EncryptionHelpers.kemAlgorithmName(3));
        assertEquals("DHKEM_P521_HKDF_SHA512", EncryptionHelpers.kemAlgorithmName(6));
        assertEquals("UNRECOGNIZED", EncryptionHelpers.kemAlgorithmName(7));
    }

    @Test
    public void filterVisitsThePresentIndicesAndKeepsResultsInPlace() {
        List<Double> visited = new ArrayList<>();
        // The callback records its second argument, the index, and returns its first argument, the
        // element, doubled.
        e_2 result = EncryptionHelpers.filter(array(), scope, new n_2((s, args) -> {
            visited.add(number(args.get(1)));
            return new h_2(number(args.get(0)) * 2);
        }), null, null);
        // Index 1 holds nothing, so only 0, 2 and 3 are visited, and each doubled value lands back
        // at its own index (1 to 2, 0 to 0, 5 to 10), while the check on index 1 stays false.
        assertEquals(Arrays.asList(0.0, 2.0, 3.0), visited);
        assertEquals(Arrays.asList(2.0, 0.0, 10.0), Arrays.asList(number(result.o(0)), number(result.o(2)), number(result.o(3))));
        assertFalse(result.v(1));
    }

    @Test
    public void filterStopsAtTheStopValueAndKeepsOnlyTheKeepValue() {
        n_2 element = new n_2((s, args) -> args.get(0));
        // The callback returns each element unchanged; with true as the keep value, indices 0 and
        // 3 (elements 1 and 5) are expected to pass and index 2 (element 0) is not.
        e_2 kept = EncryptionHelpers.filter(array(), scope, element, null, true);
        assertEquals(Arrays.asList(true, false, true), Arrays.asList(kept.v(0), kept.v(2), kept.v(3)));
        // With false as the stop value, index 0 checks true and index 3 false, so the walk ends
        // before the last element.
        e_2 stopped = EncryptionHelpers.filter(array(), scope, element, false, null);
        assertEquals(Arrays.asList(true, false, 1), Arrays.asList(stopped.v(0), stopped.v(3), stopped.l()));
    }

    @Test
    public void reduceFoldsFromEitherEnd() {
        e_2 digits = new e_2();
        for (int i = 0; i < 3; i++) {
            digits.u(i, new h_2(i + 1));
        }
        n_2 append = new n_2((s, args) -> new h_2(number(args.get(0)) * 10 + number(args.get(1))));
        // A left fold takes 1 as its start: (1*10+2)*10+3 = 123; a right fold starts from 3:
        // (3*10+2)*10+1 = 321.
        assertEquals(123.0, number(EncryptionHelpers.reduce(digits, scope, new ArrayList<>(Arrays.asList(append)), true)), 0);
        assertEquals(321.0, number(EncryptionHelpers.reduce(digits, scope, new ArrayList<>(Arrays.asList(append)), false)), 0);
        // A second list entry is the start value, so all three digits fold onto 4: 41, 412, 4123.
        assertEquals(4123.0, number(EncryptionHelpers.reduce(digits, scope, new ArrayList<>(Arrays.asList(append, new h_2(4))), true)), 0);
    }

    @Test
    public void reduceErrors() {
        n_2 fails = new n_2((s, args) -> g_2.UNDEFINED);
        // These four calls cover the error cases. An empty array with no start value, and a
        // callback returning UNDEFINED on the sparse array, throw IllegalStateException. A number
        // where the callback belongs, and an empty argument list, throw IllegalArgumentException.
        assertThrows(IllegalStateException.class, () -> EncryptionHelpers.reduce(new e_2(), scope, new ArrayList<>(Arrays.asList(fails)), true));
        assertThrows(IllegalArgumentException.class, () -> EncryptionHelpers.reduce(array(), scope, new ArrayList<>(Arrays.asList(new h_2(1))), true));
        assertThrows(IllegalStateException.class, () -> EncryptionHelpers.reduce(array(), scope, new ArrayList<>(Arrays.asList(fails)), true));
        assertThrows(IllegalArgumentException.class, () -> EncryptionHelpers.reduce(array(), scope, new ArrayList<>(), true));
    }

    @Test
    public void leadBytesAreAllButUtf8ContinuationBytes() {
        // UTF-8 continuation bytes have the form 10xxxxxx, 0x80 to 0xBF; every other byte, whether
        // ASCII or the start of a multi-byte sequence, counts as a lead byte.
        assertEquals(Arrays.asList(true, false, false, true, true), Arrays.asList(EncryptionHelpers.isLeadByte((byte) 0x7F),
                EncryptionHelpers.isLeadByte((byte) 0x80), EncryptionHelpers.isLeadByte((byte) 0xBF),
                EncryptionHelpers.isLeadByte((byte) 0xC0), EncryptionHelpers.isLeadByte((byte) 0xFF)));
    }

    @Test
    public void otherModeCancelsTheFuture() {
        FutureTask<Object> task = new FutureTask<>(() -> null);
        // Mode 1 takes the cancel path, which is checked on a task that never ran.
        new ScrollOrCancelRunnable(1, task).run();
        assertTrue(task.isCancelled());
    }
}
