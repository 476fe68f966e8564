// Stand-in for gms TelemetryLoggingOptions (api name).
package client;

public final class ClientOptions implements api.ApiOptions {
    public final String apiName;

    public ClientOptions(String apiName) {
        this.apiName = apiName;
    }
}
