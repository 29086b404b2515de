// Stand-in for the script engine's callable value.
package s4;

import androidx.fragment.app.o0_2;

import java.util.List;

public abstract class i_2 implements o {
    public abstract o a(o0_2 scope, List<o> args);

    @Override
    public Boolean i() {
        return true;
    }
}
