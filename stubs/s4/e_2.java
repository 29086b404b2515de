// Stand-in for the script engine's array: sparse, its length one past the highest index set.
package s4;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

public final class e_2 implements o {
    private final TreeMap<Integer, o> elements = new TreeMap<>();
    private int length;

    /** The indices that hold an element, in order. */
    public Iterator<Integer> q() {
        return new ArrayList<>(elements.keySet()).iterator();
    }

    public boolean v(int index) {
        return elements.containsKey(index);
    }

    /** The element at index, or undefined. */
    public o o(int index) {
        o element = elements.get(index);
        return element == null ? g_2.UNDEFINED : element;
    }

    public void u(int index, o value) {
        elements.put(index, value);
        length = Math.max(length, index + 1);
    }

    public int l() {
        return length;
    }

    @Override
    public Boolean i() {
        return true;
    }
}
