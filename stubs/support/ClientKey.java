// Stand-in for gms Api.ClientKey (an R8-merged lambda class, kind 29).
package support;

public final class ClientKey {
    public final int kind;

    public ClientKey(int kind) {
        this.kind = kind;
    }
}
