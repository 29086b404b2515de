// Stand-in for the Play tasks API's completion listener.
package a5;

public interface d_2 {
    void b(i_2 task);
}
