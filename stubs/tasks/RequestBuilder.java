// Stand-in for gms TaskApiCall.Builder (features, auto-resolve flag, the remote call).
package tasks;

import feature.Feature;

public final class RequestBuilder {
    public Feature[] features;
    public boolean cached = true;
    public Object task;

    public static RequestBuilder builder() {
        return new RequestBuilder();
    }

    public Object build() {
        return task;
    }
}
