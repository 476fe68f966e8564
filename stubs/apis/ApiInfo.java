// Stand-in for gms Api (its name).
package apis;

import factory.ClientFactoryBase;
import support.ClientKey;

public final class ApiInfo {
    public final String name;

    public ApiInfo(String name, ClientFactoryBase clientBuilder, ClientKey clientKey) {
        this.name = name;
    }
}
