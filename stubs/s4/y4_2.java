// Stand-in for the script engine's argument-count checks.
package s4;

import java.util.List;

public final class y4_2 {
    /** At least count arguments. */
    public static void i(String name, int count, List<?> args) {
        if (args.size() < count) {
            throw new IllegalArgumentException(name + " requires at least " + count + " arguments, got " + args.size());
        }
    }

    /** At most count arguments. */
    public static void j(String name, int count, List<?> args) {
        if (args.size() > count) {
            throw new IllegalArgumentException(name + " takes at most " + count + " arguments, got " + args.size());
        }
    }
}
