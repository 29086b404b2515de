// Stand-in for the script engine's number.
package s4;

public final class h_2 implements o {
    public final double value;

    public h_2(double value) {
        this.value = value;
    }

    @Override
    public Boolean i() {
        return value != 0 && !Double.isNaN(value);
    }
}
