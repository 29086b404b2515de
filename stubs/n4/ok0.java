// Stand-in for a consumer of one value.
package n4;

public interface ok0 {
    void e(Object obj);
}
