// Stand-in for the script engine's function: a callable with a body.
package s4;

import androidx.fragment.app.o0_2;

import java.util.List;
import java.util.function.BiFunction;

public final class n_2 extends i_2 {
    private final BiFunction<o0_2, List<o>, o> body;

    public n_2(BiFunction<o0_2, List<o>, o> body) {
        this.body = body;
    }

    @Override
    public o a(o0_2 scope, List<o> args) {
        return body.apply(scope, args);
    }
}
