// Stand-in for gms common.internal.ClientSettings (client session id).
package settings;

public final class ClientSettings {
    public Integer sessionId;
}
