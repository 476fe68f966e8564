// Stand-in for gms Api.ClientKey (an R8-merged lambda class, kind 29).
package support;

public final class MapTypeToken {
    public final int kind;

    public MapTypeToken(int kind) {
        this.kind = kind;
    }
}
