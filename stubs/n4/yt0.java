// Stand-in for a factory that EncryptionHelpers holds, made with its kind.
package n4;

public final class yt0 {
    public final int kind;

    public yt0(int kind) {
        this.kind = kind;
    }
}
