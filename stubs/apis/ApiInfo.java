// Stand-in for gms Api (its name).
package apis;

import factory.ClientFactoryBase;
import support.MapTypeToken;

public final class ApiInfo {
    public final String name;

    public ApiInfo(String name, ClientFactoryBase clientBuilder, MapTypeToken clientKey) {
        this.name = name;
    }
}
