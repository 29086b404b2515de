// Stand-in for a factory that EncryptionHelpers holds, made with its kind.
package n4;

public final class le0 {
    public final int kind;

    public le0(int kind) {
        this.kind = kind;
    }
}
