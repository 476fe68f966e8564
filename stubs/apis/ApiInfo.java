// Stand-in for gms Api (name, client builder, client key).
package apis;

import factory.ClientFactoryBase;
import support.MapTypeToken;

public final class ApiInfo {
    public final String name;
    public final ClientFactoryBase clientBuilder;
    public final MapTypeToken clientKey;

    public ApiInfo(String name, ClientFactoryBase clientBuilder, MapTypeToken clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }
}
