// Stand-in for a task that EncryptionHelpers.e runs.
package n3;

public interface s_2 {
    void a0();
}
